// Stand-in for the Code Corp decoder SDK's postal.JapanPostSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class JapanPostSettings extends com.codecorp.SymbologySettings {
    public JapanPostSettings() { super("JapanPost", 159, false); }
}
