/*
 * Supplies the CronetRequestFactory that CronetStreamLoader hands to ChromiumUrlLoader. Instances
 * are obtained through the nested component's createRequestFactory.
 */
package com.google.android.libraries.geo.mapcore.internal.store.resource;

import com.bumptech.glide.integration.cronet.CronetRequestFactory;
import com.google.android.libraries.navigation.internal.component.ComponentInterface;

public class GlideCronetRequestFactory implements CronetRequestFactory {

    public interface CronetRequestFactoryComponent extends ComponentInterface {
        GlideCronetRequestFactory createRequestFactory();
    }
}
