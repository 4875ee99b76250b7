package app.json;

import com.fasterxml.jackson.core.Version;

import app.version.VersionFactory;

/**
 * Holds the core library version, parsed once when the class loads.
 */
public final class CoreVersion
{
    /**
     * Version information of jackson-core
     */
    public final static Version VERSION = VersionFactory.parseVersion("2.11.1","com.fasterxml.jackson.core", "jackson-core");
}
