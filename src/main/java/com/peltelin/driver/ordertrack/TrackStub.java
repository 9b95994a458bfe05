/*
 * Package-private class with no fields or methods.
 */
package com.peltelin.driver.ordertrack;

class TrackStub {
}
