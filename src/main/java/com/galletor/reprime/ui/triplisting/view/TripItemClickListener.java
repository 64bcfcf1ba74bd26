/*
 * Package-private listener told the position of a clicked trip item.
 */
package com.galletor.reprime.ui.triplisting.view;

interface TripItemClickListener {
     void onTripItemClicked(int position);
}
