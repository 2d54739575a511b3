package com.mc.resourcesv2.auto.unifiedresourcelibrary.offline;

import java.io.Serializable;

/**
 * Reply type of NetService.offlinePost. Nothing in the code reads the reply yet, so the bean
 * declares no fields.
 */
public class UploadDataBean implements Serializable {
}
