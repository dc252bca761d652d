// Stand-in for the Code Corp decoder SDK's matrix.HanXinSettings (not served): see com.codecorp.SymbologySettings.
package matrix;

public class HanXinSettings extends com.codecorp.SymbologySettings {
    public HanXinSettings() { super("HanXin", 127, false); }
}
