// Stand-in for the Code Corp decoder SDK's stacked.Code49Settings (not served): see com.codecorp.SymbologySettings.
package stacked;

public class Code49Settings extends com.codecorp.SymbologySettings {
    public Code49Settings() { super("Code49", 149, false); }
}
