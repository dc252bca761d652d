/*
 * Turns each Symbology constant into a human-readable display name through one switch in the
 * static symbologyName method. The class holds no state; the nested Symbology enum lists the
 * constants, and the switch has a case for each of them. Composite variants with CCA, CCB or CCC
 * endings reuse the text of their base symbology plus that suffix. A constant without a case is
 * logged and named "ERROR" rather than throwing.
 */
package app.camera;

import android.util.Log;

/**
 * Only a static lookup and a nested enum live here, so nothing needs an instance.
 */
public final class SymbologyNames {
    /**
     * Every branch assigns name before breaking, so the single return at the end always yields a
     * non-null string; a null symbology throws NullPointerException at the switch itself.
     */
    public static String symbologyName(Symbology symbology) {
        String name;

        // The case labels follow a different order from the enum declaration, for example code39
        // before pdf417; label order has no effect on the result.
        switch (symbology) {
            // undefined gets the name "Undefined", which keeps it apart from the "ERROR" text of
            // the default branch.
            case undefined:
                name = "Undefined";
                break;
            case goCode:
                name = "Go Code";
                break;
            case dataMatrix:
                name = "Data Matrix";
                break;
            case qrCode:
                name = "QR Code";
                break;
            // aztecCode yields just "Aztec", without the word Code that qrCode and others keep.
            case aztecCode:
                name = "Aztec";
                break;
            case maxiCode:
                name = "MaxiCode";
                break;
            case code39:
                name = "Code 39";
                break;
            case interleaved2of5:
                name = "Interleaved 2 of 5";
                break;
            case code93:
                name = "Code 93";
                break;
            case code128:
                name = "Code 128";
                break;
            case pdf417:
                name = "PDF417";
                break;
            case microPDF417:
                name = "Micro PDF417";
                break;
            case codabar:
                name = "Codabar";
                break;
            case upca:
                name = "UPC-A";
                break;
            case upce:
                name = "UPC-E";
                break;
            case ean13:
                name = "EAN-13";
                break;
            case ean8:
                name = "EAN-8";
                break;
            // The databarOmniTruncated constants lack the gs1 prefix in their names, yet their
            // text still starts with "GS1 DataBar Omni/Truncated" like this base entry.
            case gs1DatabarOmniTruncated:
                name = "GS1 DataBar Omni/Truncated";
                break;
            case databarOmniTruncatedCCA:
                name = "GS1 DataBar Omni/Truncated CCA";
                break;
            case databarOmniTruncatedCCB:
                name = "GS1 DataBar Omni/Truncated CCB";
                break;
            case databarOmniTruncatedCCC:
                name = "GS1 DataBar Omni/Truncated CCC";
                break;
            case gs1DatabarStacked:
                name = "GS1 DataBar Stacked";
                break;
            case gs1DatabarLimited:
                name = "GS1 DataBar Limited";
                break;
            case gs1DatabarExpanded:
                name = "GS1 DataBar Expanded";
                break;
            case gs1DatabarExpandedStacked:
                name = "GS1 DataBar Expanded Stacked";
                break;
            case hanxin:
                name = "Han Xin";
                break;
            case qrCodeMicro:
                name = "Micro QR Code";
                break;
            // The model number comes first in the text, giving "Model 1 QR Code" rather than a
            // suffix.
            case qrCodeModel1:
                name = "Model 1 QR Code";
                break;
            case qrConfigurationCode:
                name = "QR Configuration Code";
                break;
            case code11:
                name = "Code 11";
                break;
            case code32:
                name = "Code 32";
                break;
            case plessey:
                name = "Plessey";
                break;
            case msiPlessey:
                name = "MSI Plessey";
                break;
            case telepen:
                name = "Telepen";
                break;
            case trioptic:
                name = "Trioptic";
                break;
            case pharmacode:
                name = "Pharmacode";
                break;
            case matrix2of5:
                name = "Matrix 2 of 5";
                break;
            case straight2of5:
                name = "Straight 2 of 5";
                break;
            case code49:
                name = "Code 49";
                break;
            case codablockF:
                name = "Codablock F";
                break;
            case uspsPostnet:
                name = "USPS Postnet";
                break;
            case uspsPlanet:
                name = "USPS Planet";
                break;
            case uspsIntelligentMail:
                name = "USPS Intelligent Mail";
                break;
            case australiaPost:
                name = "Australia Post";
                break;
            case dutchPost:
                name = "Dutch Post";
                break;
            case japanPost:
                name = "Japan Post";
                break;
            case royalMail:
                name = "Royal Mail";
                break;
            // upuTag yields only "UPU"; the Tag part of the constant does not appear.
            case upuTag:
                name = "UPU";
                break;
            case koreaPost:
                name = "Korea Post";
                break;
            case hongkong2of5:
                name = "Hong Kong 2 of 5";
                break;
            case nec2of5:
                name = "NEC 2 of 5";
                break;
            case iata2of5:
                name = "IATA 2 of 5";
                break;
            case canadaPost:
                name = "Canada Post";
                break;
            // The stacked, limited, expanded and expanded-stacked composite blocks follow one
            // pattern, base text plus " CCA", " CCB" or " CCC"; databarLimitedCCB, for example,
            // gives "GS1 DataBar Limited CCB".
            case databarStackedCCA:
                name = "GS1 DataBar Stacked CCA";
                break;
            case databarStackedCCB:
                name = "GS1 DataBar Stacked CCB";
                break;
            case databarStackedCCC:
                name = "GS1 DataBar Stacked CCC";
                break;
            case databarLimitedCCA:
                name = "GS1 DataBar Limited CCA";
                break;
            case databarLimitedCCB:
                name = "GS1 DataBar Limited CCB";
                break;
            case databarLimitedCCC:
                name = "GS1 DataBar Limited CCC";
                break;
            case databarExpandedCCA:
                name = "GS1 DataBar Expanded CCA";
                break;
            case databarExpandedCCB:
                name = "GS1 DataBar Expanded CCB";
                break;
            case databarExpandedCCC:
                name = "GS1 DataBar Expanded CCC";
                break;
            case databarExpandedStackedCCA:
                name = "GS1 DataBar Expanded Stacked CCA";
                break;
            case databarExpandedStackedCCB:
                name = "GS1 DataBar Expanded Stacked CCB";
                break;
            case databarExpandedStackedCCC:
                name = "GS1 DataBar Expanded Stacked CCC";
                break;
            case bc412:
                name = "BC412";
                break;
            // Written "GridMatrix" without a space, unlike "Data Matrix" above.
            case gridMatrix:
                name = "GridMatrix";
                break;
            // Each linear-with-composite constant reuses its plain constant's text, so code128_CCA
            // becomes "Code 128 CCA" and ean13_CCC becomes "EAN-13 CCC".
            case code128_CCA:
                name = "Code 128 CCA";
                break;
            case code128_CCB:
                name = "Code 128 CCB";
                break;
            case code128_CCC:
                name = "Code 128 CCC";
                break;
            case upca_CCA:
                name = "UPC-A CCA";
                break;
            case upca_CCB:
                name = "UPC-A CCB";
                break;
            case upca_CCC:
                name = "UPC-A CCC";
                break;
            case upce_CCA:
                name = "UPC-E CCA";
                break;
            case upce_CCB:
                name = "UPC-E CCB";
                break;
            case upce_CCC:
                name = "UPC-E CCC";
                break;
            case ean8_CCA:
                name = "EAN-8 CCA";
                break;
            case ean8_CCB:
                name = "EAN-8 CCB";
                break;
            case ean8_CCC:
                name = "EAN-8 CCC";
                break;
            case ean13_CCA:
                name = "EAN-13 CCA";
                break;
            case ean13_CCB:
                name = "EAN-13 CCB";
                break;
            case ean13_CCC:
                name = "EAN-13 CCC";
                break;
            // The db14 constants use "GS1 DataBar Omnidirectional" as their base text instead of
            // the "Omni/Truncated" wording used for databarOmniTruncated.
            case db14_CCA:
                name = "GS1 DataBar Omnidirectional CCA";
                break;
            case db14_CCB:
                name = "GS1 DataBar Omnidirectional CCB";
                break;
            case db14_CCC:
                name = "GS1 DataBar Omnidirectional CCC";
                break;
            // dotcode gets a space, "Dot Code", although the constant name has none.
            case dotcode:
                name = "Dot Code";
                break;
            // Catches any constant added to Symbology without a matching case: it logs under the
            // tag CDSymbologyProperties and returns "ERROR", so the caller still gets a string.
            default:
                Log.e("CDSymbologyProperties","Unknown symbology type " + symbology);
                name = "ERROR";
                break;
        }
        return name;
    }
    /**
     * Adding a constant without adding a case to symbologyName makes it display as "ERROR".
     * Inserting one mid-list also shifts the ordinal() of every later constant, while appending at
     * the end keeps existing ordinals.
     */
    public enum Symbology {
        undefined,
        goCode,
        dataMatrix,
        qrCode,
        aztecCode,
        maxiCode,
        pdf417,
        microPDF417,
        code39,
        interleaved2of5,
        codabar,
        code128,
        code93,
        upca,
        upce,
        ean13,
        ean8,
        gs1DatabarOmniTruncated,
        /**
         * The three composite variants of each family sit directly after their base or in their
         * own block further down, always in CCA, CCB, CCC order.
         */
        databarOmniTruncatedCCA,
        databarOmniTruncatedCCB,
        databarOmniTruncatedCCC,
        gs1DatabarStacked,
        gs1DatabarLimited,
        gs1DatabarExpanded,
        gs1DatabarExpandedStacked,
        hanxin,
        qrCodeMicro,
        qrCodeModel1,
        qrConfigurationCode,
        code11,
        code32,
        plessey,
        msiPlessey,
        telepen,
        trioptic,
        pharmacode,
        matrix2of5,
        straight2of5,
        code49,
        codablockF,
        uspsPostnet,
        uspsPlanet,
        uspsIntelligentMail,
        australiaPost,
        dutchPost,
        japanPost,
        royalMail,
        upuTag,
        koreaPost,
        hongkong2of5,
        nec2of5,
        iata2of5,
        canadaPost,
        databarStackedCCA,
        databarStackedCCB,
        databarStackedCCC,
        databarLimitedCCA,
        databarLimitedCCB,
        databarLimitedCCC,
        databarExpandedCCA,
        databarExpandedCCB,
        databarExpandedCCC,
        databarExpandedStackedCCA,
        databarExpandedStackedCCB,
        databarExpandedStackedCCC,
        bc412,
        gridMatrix,
        /**
         * The underscore-separated composite constants group three per linear symbology, each
         * mirrored by a case in symbologyName.
         */
        code128_CCA,
        code128_CCB,
        code128_CCC,
        upca_CCA,
        upca_CCB,
        upca_CCC,
        upce_CCA,
        upce_CCB,
        upce_CCC,
        ean8_CCA,
        ean8_CCB,
        ean8_CCC,
        ean13_CCA,
        ean13_CCB,
        ean13_CCC,
        db14_CCA,
        db14_CCB,
        db14_CCC,
        dotcode
    }
}
