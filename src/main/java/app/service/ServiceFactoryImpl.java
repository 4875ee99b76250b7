/*
 * Creates a ServiceHandle whose getConfig returns the given configuration.
 */
package app.service;

import app.config.ServiceConfig;

final class ServiceFactoryImpl {

    private ServiceFactoryImpl() {
    }

    static ServiceHandle create(ServiceConfig config) {
        return () -> config;
    }
}
