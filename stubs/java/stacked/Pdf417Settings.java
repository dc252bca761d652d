// Stand-in for the Code Corp decoder SDK's stacked.Pdf417Settings (not served): see com.codecorp.SymbologySettings.
package stacked;

public class Pdf417Settings extends com.codecorp.SymbologySettings {
    public Pdf417Settings() { super("PDF417", 105, false); }
}
