package com.mc.resourcesv2.bean;

import java.io.Serializable;

/**
 * Reply type of NetService's archives and cable calls. Nothing in the code reads these replies yet,
 * so the bean declares no fields.
 */
public class ArchivesBean implements Serializable {
}
