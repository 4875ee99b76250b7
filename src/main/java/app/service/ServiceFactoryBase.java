package app.service;

/**
 * Base of the service factories.
 */
public abstract class ServiceFactoryBase {
}
