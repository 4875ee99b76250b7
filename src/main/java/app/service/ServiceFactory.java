/*
 * Exposes a static entry point that hands the config to ServiceFactoryImpl to build the handle.
 */
package app.service;

import app.config.ServiceConfig;

public final class ServiceFactory extends ServiceFactoryBase {
    public static ServiceHandle create(ServiceConfig config) {
        return ServiceFactoryImpl.create(config);
    }
}
