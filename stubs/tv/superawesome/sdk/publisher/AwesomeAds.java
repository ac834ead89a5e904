/*
 * Plain stand-in for the SuperAwesome SDK's class AwesomeAds (an ad service, not rebuilt here):
 * the bridge only names the class.
 */
package tv.superawesome.sdk.publisher;

public class AwesomeAds {
}
