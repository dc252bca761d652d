// Stand-in for the Code Corp decoder SDK's matrix.AztecSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class AztecSettings extends com.codecorp.SymbologySettings {
    public AztecSettings() { super("Aztec", 103, false); }
}
