/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dorritro.thermal.tc004.event

class TC04WifiConnectEvent
