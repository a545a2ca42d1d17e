// Stands in for ZoomPreviewPicture's com.previewlibrary.enitity.IThumbViewInfo: one image of a preview.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
