// Stand-in for the Code Corp decoder SDK's postal.PlanetSettings (not served): see com.codecorp.SymbologySettings.
package postal;

public class PlanetSettings extends com.codecorp.SymbologySettings {
    public PlanetSettings() { super("USPSPlanet", 154, false); }
}
