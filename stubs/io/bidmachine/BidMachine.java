/*
 * Plain stand-in for the BidMachine SDK's class BidMachine (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package io.bidmachine;

public class BidMachine {
}
