// Stand-in for the Code Corp decoder SDK's matrix.DotCodeSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class DotCodeSettings extends com.codecorp.SymbologySettings {
    public DotCodeSettings() { super("DotCode", 133, false); }
}
