/*
 * Renders map items through the cluster renderer base: single items get a fixed marker icon, a
 * shared visibility flag and a shared integer tag, while cluster rendering is left to the base
 * class. Set the flag and tag before items render, since each item reads their current values as
 * it is drawn.
 */
package map.markers;

import android.content.Context;

import app.map.model.GoogleMapHandle;
import app.model.MapItem;
import app.parcel.MapIcons;
import app.parcel.MapMarkerOptions;
import app.parcel.MarkerPosition;

import cluster.ItemCluster;
import cluster.ItemClusterManager;

import render.ClusterRendererBase;

public class ItemMarkerRenderer extends ClusterRendererBase<MapItem> {

    private boolean markerVisible;
    private int markerTag;

    public ItemMarkerRenderer(Context context, GoogleMapHandle map, ItemClusterManager<MapItem> clusterManager) {
        super(context, map, clusterManager);

    }

    @Override
    protected void onBeforeClusterRendered(ItemCluster<MapItem> cluster, MapMarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    protected void onClusterRendered(ItemCluster<MapItem> cluster, MarkerPosition markerOptions) {
        super.onClusterRendered(cluster, markerOptions);
    }

    @Override
    protected void onBeforeItemRendered(MapItem item, MapMarkerOptions markerOptions) {
        // The base hook is not called for single items, so only these two options are set here.
        markerOptions.icon(MapIcons.markerIcon(60.0F));
        markerOptions.visible(markerVisible);
    }

    @Override
    protected void onItemRendered(MapItem item, MarkerPosition markerPosition) {
        super.onItemRendered(item, markerPosition);
        markerPosition.setTag(markerTag);
    }

    public void setMarkerVisible(boolean markerVisible) {
        this.markerVisible = markerVisible;
    }

    public void setMarkerTag(int markerTag) {
        this.markerTag = markerTag;
    }
}
