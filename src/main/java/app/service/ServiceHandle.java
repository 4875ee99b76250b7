package app.service;

import app.config.ServiceConfig;

/**
 * A created service, holding the configuration it was created from.
 */
public interface ServiceHandle {

    ServiceConfig getConfig();
}
