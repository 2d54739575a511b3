// Stand-in for the HeyTap (OPPO) push SDK: the base of the app's service for the older message
// channel. Same as DataMessageCallbackService: nothing arrives unless a test calls processMessage.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
