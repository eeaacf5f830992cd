/*
 * Inherits FileProvider unchanged, giving this module its own provider class for shared-file
 * content URIs.
 */
package com.sy.module_invitation_card;

import androidx.core.content.FileProvider;

/**
 * No overrides, so all URI mapping and access behaviour is FileProvider's own.
 */
public class ShareFileProvider extends FileProvider {
}
