// Stand-in for the Code Corp decoder SDK's matrix.GridMatrixSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class GridMatrixSettings extends com.codecorp.SymbologySettings {
    public GridMatrixSettings() { super("GridMatrix", 130, false); }
}
