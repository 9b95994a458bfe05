/*
 * Package-private class that declares no fields or methods.
 */
package com.peltelin.driver.eventbus;

class EventBusHelper {
}
