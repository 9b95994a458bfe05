package com.didichuxing.foundation.service.annotation;

/**
 * Stand-in for the service SDK's marker of a service interface.
 */
public @interface ServiceProvider {
}
