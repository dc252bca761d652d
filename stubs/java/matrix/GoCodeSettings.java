// Stand-in for the Code Corp decoder SDK's matrix.GoCodeSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class GoCodeSettings extends com.codecorp.SymbologySettings {
    public GoCodeSettings() { super("GoCode", 100, false); }
}
