package app.config;

/**
 * What a service is created from; ServiceFactory takes it and reads nothing of it.
 */
public class ServiceConfig {
}
