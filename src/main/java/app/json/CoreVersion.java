/*
 * Holds one constant Jackson Version, parsed once at class load from a fixed version string and
 * the jackson-core group and artifact ids.
 */
package app.json;

import com.fasterxml.jackson.core.Version;

import com.fasterxml.jackson.core.util.VersionUtil;

public final class CoreVersion
{
    /**
     * Version information of jackson-core
     */
    public final static Version VERSION = VersionUtil.parseVersion("2.11.1","com.fasterxml.jackson.core", "jackson-core");
}
