// Stand-in for the Code Corp decoder SDK's stacked.CodablockFSettings (not served): see com.codecorp.SymbologySettings.
package stacked;

public class CodablockFSettings extends com.codecorp.SymbologySettings {
    public CodablockFSettings() { super("CodaBlock", 151, false); }
}
