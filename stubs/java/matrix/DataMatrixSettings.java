// Stand-in for the Code Corp decoder SDK's matrix.DataMatrixSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class DataMatrixSettings extends com.codecorp.SymbologySettings {
    public DataMatrixSettings() { super("DataMatrix", 101, true); }
}
