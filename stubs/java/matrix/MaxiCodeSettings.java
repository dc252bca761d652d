// Stand-in for the Code Corp decoder SDK's matrix.MaxiCodeSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class MaxiCodeSettings extends com.codecorp.SymbologySettings {
    public MaxiCodeSettings() { super("MaxiCode", 104, false); }
}
