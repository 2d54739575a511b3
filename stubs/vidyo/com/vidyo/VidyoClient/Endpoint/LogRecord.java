// Stand-in for the Vidyo.io client SDK: one SDK log line. The connector writes none here.
package com.vidyo.VidyoClient.Endpoint;

public class LogRecord {
}
