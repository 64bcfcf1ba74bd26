/*
 * Binds a navigation screen's views to a NavigationViewModel and a NavigationFragment. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, reads only the LiveData values whose bits are set, and
 * re-registers each LiveData under a fixed local id. It then pushes text, visibility, icons and
 * click listeners into the views. Fragment changes swap five reusable click-listener objects, each
 * forwarding taps to one fragment handler, and the private constructor ends by invalidating
 * everything so the first pass fills every view.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RouteSegment;
import com.google.android.libraries.navigation.Waypoint;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationFragment;

import app.adapters.ImageBindingAdapters;
import app.viewmodel2.NavigationViewModel;

/**
 * Views reached through fields of NavigationFragmentBinding4 (textTwo, layoutThree and so on) are
 * filled here; this subclass adds only its LinearLayout and the listener caches.
 */
public class NavigationFragmentBinding5 extends NavigationFragmentBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 23–43 of the 44-entry view array; slots 0–22 are located by tags,
     * which the constructor later clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The listener objects are created lazily on the first bind with a fragment and are then
     * reused, with only their fragment reference replaced.
     */
    private ExitNavigationClickListener mExitNavigationListener;
    private PlayPauseClickListener mPlayPauseListener;
    private StopRecordingPopupClickListener mStopRecordingPopupListener;
    private WaypointsOpenClickListener mWaypointsOpenListener;
    private AddWaypointClickListener mAddWaypointListener;
    // bits 0-12: view model live data, 13: navigationFragment, 14: viewModel, 15: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Shown only while recording, together with the play/pause and stop-recording images.
     */
    private final LinearLayout mLinearLayout;

    static {
        sViewsWithIds.put(R.id.golden_bar, 23);
        sViewsWithIds.put(R.id.image_swipe_up, 24);
        sViewsWithIds.put(R.id.image_swipe_down, 25);
        sViewsWithIds.put(R.id.tv_recordingStatus, 26);
        sViewsWithIds.put(R.id.data, 27);
        sViewsWithIds.put(R.id.view17, 28);
        sViewsWithIds.put(R.id.activenav_weather_container, 29);
        sViewsWithIds.put(R.id.activenav_weathericon, 30);
        sViewsWithIds.put(R.id.activenav_weatherTemp, 31);
        sViewsWithIds.put(R.id.activenav_weatherphrase, 32);
        sViewsWithIds.put(R.id.textView20, 33);
        sViewsWithIds.put(R.id.view16, 34);
        sViewsWithIds.put(R.id.waypoint_activenav_weather_container, 35);
        sViewsWithIds.put(R.id.waypoint_activenav_weathericon, 36);
        sViewsWithIds.put(R.id.waypoint_activenav_weatherTemp, 37);
        sViewsWithIds.put(R.id.waypoint_activenav_weatherphrase, 38);
        sViewsWithIds.put(R.id.separator, 39);
        sViewsWithIds.put(R.id.destination_hint, 40);
        sViewsWithIds.put(R.id.view18, 41);
        sViewsWithIds.put(R.id.text_route_details, 42);
        sViewsWithIds.put(R.id.routedetails, 43);
    }

    /**
     * Finds all 44 views once and hands the array to the private constructor, which does the
     * wiring.
     */
    public NavigationFragmentBinding5(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Every onChange handler follows one pattern: only fieldId 0, meaning the LiveData value
     * itself changed, sets its dirty bit, and returning true tells the base class to schedule a
     * rebind. This one sets bit 1, which drives textThree.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDestinationText(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDistanceText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDurationText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelArrivalText(MutableLiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDurationSpannable(MutableLiveData<SpannableString> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0 belongs to local id 0 and drives textTen.
     */
    private boolean onChangeViewModelDistanceSpannable(MutableLiveData<SpannableString> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAddWaypointHidden(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelRecording(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelWaypointsAvailable(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 7 triggers re-reading the destination waypoint title through the navigator.
     */
    private boolean onChangeViewModelNavigator(MutableLiveData<Navigator> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlayPauseIcon(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 13 (0x2000), which only the click-listener pass in executeBindings reads, so a new
     * fragment swaps listeners without recomputing any text.
     */
    @Override
    public void setNavigationFragment(NavigationFragment navigationFragment) {
        this.navigationFragment = navigationFragment;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 14 (0x4000) is part of every LiveData mask in executeBindings, so a new view model makes
     * all thirteen LiveData be fetched again and re-registered.
     */
    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Reads the dirty snapshot, computes values only for groups whose mask hits, then applies them
     * under the same masks, so views outside those groups keep their current content.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock: a LiveData change that arrives while views are being set
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NavigationFragment navigationFragment = this.navigationFragment;
        NavigationViewModel viewModel = this.viewModel;
        // 0xa000 is bit 13 (fragment) plus bit 15 (invalidate all). Example: after setViewModel
        // alone, 0x4000 & 0xa000 = 0, so the listeners are left as they are.
        long fragmentDirty = 0xa000L & dirtyFlags;
        ExitNavigationClickListener exitNavigationClick;
        PlayPauseClickListener playPauseClick;
        StopRecordingPopupClickListener stopRecordingPopupClick;
        WaypointsOpenClickListener waypointsOpenClick;
        AddWaypointClickListener addWaypointClick;
        // With a null fragment the else branch yields null listeners, which the later pass
        // installs, clearing taps on those views.
        if (fragmentDirty != 0L && navigationFragment != null) {
            ExitNavigationClickListener exitListener = mExitNavigationListener;
            if (exitListener == null) {
                exitListener = new ExitNavigationClickListener();
                mExitNavigationListener = exitListener;
            }
            // setValue returns the listener itself, or null for a null fragment, so a view never
            // gets a listener that would call through a null fragment.
            exitNavigationClick = exitListener.setValue(navigationFragment);
            PlayPauseClickListener playPauseListener = mPlayPauseListener;
            if (playPauseListener == null) {
                playPauseListener = new PlayPauseClickListener();
                mPlayPauseListener = playPauseListener;
            }
            playPauseClick = playPauseListener.setValue(navigationFragment);
            StopRecordingPopupClickListener stopRecordingListener = mStopRecordingPopupListener;
            if (stopRecordingListener == null) {
                stopRecordingListener = new StopRecordingPopupClickListener();
                mStopRecordingPopupListener = stopRecordingListener;
            }
            stopRecordingPopupClick = stopRecordingListener.setValue(navigationFragment);
            WaypointsOpenClickListener waypointsListener = mWaypointsOpenListener;
            if (waypointsListener == null) {
                waypointsListener = new WaypointsOpenClickListener();
                mWaypointsOpenListener = waypointsListener;
            }
            waypointsOpenClick = waypointsListener.setValue(navigationFragment);
            AddWaypointClickListener addWaypointListener = mAddWaypointListener;
            if (addWaypointListener == null) {
                addWaypointListener = new AddWaypointClickListener();
                mAddWaypointListener = addWaypointListener;
            }
            addWaypointClick = addWaypointListener.setValue(navigationFragment);
        } else {
            addWaypointClick = null;
            exitNavigationClick = null;
            playPauseClick = null;
            stopRecordingPopupClick = null;
            waypointsOpenClick = null;
        }
        String titleValue;
        boolean summaryVisible;
        String distanceValue;
        String subtitleValue;
        SpannableString distanceSpannableValue;
        boolean addWaypointVisible;
        boolean waypointsAvailable;
        String destinationTitle;
        SpannableString durationSpannableValue;
        String arrivalValue;
        String durationValue;
        String destinationValue;
        boolean notRecording;
        boolean recording;
        int playPauseIconValue;
        // 0xdfff is every bit except 13. If only the fragment changed, no LiveData is read and all
        // values get defaults that are never applied, because every apply mask below lacks bit 13.
        if ((0xdfffL & dirtyFlags) != 0L) {
            // Each block's mask is its own bit plus 0xc000 (view model or invalidate all).
            // Example: a trip title change sets bit 1, so only 0xc002 hits and only textThree is
            // updated.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.getDistanceSpannable();
                } else {
                    data = null;
                }
                // Registers this binding as observer of the LiveData under local id 0, so a change
                // calls onFieldChange(0, ...), which sets bit 0. Passing null drops any earlier
                // registration, which matters when the view model is replaced or cleared.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    distanceSpannableValue = data.getValue();
                } else {
                    distanceSpannableValue = null;
                }
            } else {
                distanceSpannableValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTripTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    titleValue = data.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTripSubtitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    subtitleValue = data.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getRecording();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // safeUnbox maps a null Boolean to false, so a missing or unset recording value
                // counts as not recording and notRecording becomes true.
                recording = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                notRecording = ViewDataBinding.safeUnbox(Boolean.valueOf(!recording));
            } else {
                recording = false;
                notRecording = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getRemoveEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                // The getRemoveEnabled value drives textFifteen and layoutFive, while its inverse
                // drives layoutThree, so only one of the two sides shows.
                waypointsAvailable = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                summaryVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!waypointsAvailable));
            } else {
                waypointsAvailable = false;
                summaryVisible = false;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getAddWaypointHidden();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                // Inverts the hidden flag: a null or false value unboxes to false, giving
                // addWaypointVisible = true, so textTwo is shown unless the LiveData holds true.
                addWaypointVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(data != null
                        ? data.getValue() : null)));
            } else {
                addWaypointVisible = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getDestinationLabelLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    destinationValue = data.getValue();
                } else {
                    destinationValue = null;
                }
            } else {
                destinationValue = null;
            }
            // Only the navigator LiveData is observed, so the title below is re-read when a new
            // Navigator is posted, the view model changes or all is invalidated, not when the
            // route inside the same navigator advances.
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData<Navigator> data;
                if (viewModel != null) {
                    data = viewModel.getNavigator();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                Navigator navigator;
                if (data != null) {
                    navigator = data.getValue();
                } else {
                    navigator = null;
                }
                RouteSegment currentRouteSegment;
                if (navigator != null) {
                    currentRouteSegment = navigator.getCurrentRouteSegment();
                } else {
                    currentRouteSegment = null;
                }
                Waypoint destinationWaypoint;
                if (currentRouteSegment != null) {
                    destinationWaypoint = currentRouteSegment.getDestinationWaypoint();
                } else {
                    destinationWaypoint = null;
                }
                // Each step of navigator → current route segment → destination waypoint → title
                // may be null; any null gives a null title, and textTwentyTwo is set to null.
                if (destinationWaypoint != null) {
                    destinationTitle = destinationWaypoint.getTitle();
                } else {
                    destinationTitle = null;
                }
            } else {
                destinationTitle = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getRecordIconLive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                // A null icon unboxes to 0, which is passed to bindImageSrc unchanged.
                playPauseIconValue = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                playPauseIconValue = 0;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData<SpannableString> data;
                if (viewModel != null) {
                    data = viewModel.getRemainingTimeSpan();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    durationSpannableValue = data.getValue();
                } else {
                    durationSpannableValue = null;
                }
            } else {
                durationSpannableValue = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getRemainingDuration();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    arrivalValue = data.getValue();
                } else {
                    arrivalValue = null;
                }
            } else {
                arrivalValue = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getRemainingTimeText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    durationValue = data.getValue();
                } else {
                    durationValue = null;
                }
            } else {
                durationValue = null;
            }
            // Mask 0xd000 is bit 12 plus 0xc000; bit 12 is the highest LiveData bit, set through
            // local id 12.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getRemainingDistanceText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    distanceValue = data.getValue();
                } else {
                    distanceValue = null;
                }
            } else {
                distanceValue = null;
            }
        } else {
            destinationValue = null;
            waypointsAvailable = false;
            distanceValue = null;
            addWaypointVisible = false;
            durationValue = null;
            titleValue = null;
            summaryVisible = false;
            arrivalValue = null;
            distanceSpannableValue = null;
            durationSpannableValue = null;
            subtitleValue = null;
            notRecording = false;
            recording = false;
            playPauseIconValue = 0;
            destinationTitle = null;
        }
        // Applied under the fragment mask only, so the listener views are not touched when only
        // LiveData changed.
        if (fragmentDirty != 0L) {
            textTwo.setOnClickListener(addWaypointClick);
            textThirteen.setOnClickListener(exitNavigationClick);
            // Both play/pause images share one listener, as do both stop-recording images and both
            // exit texts.
            imageThree.setOnClickListener(playPauseClick);
            imageFour.setOnClickListener(playPauseClick);
            textFifteen.setOnClickListener(waypointsOpenClick);
            imageFive.setOnClickListener(stopRecordingPopupClick);
            imageSix.setOnClickListener(stopRecordingPopupClick);
            textSixteen.setOnClickListener(exitNavigationClick);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            ImageBindingAdapters.setVisible(textTwo, addWaypointVisible);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(textThree, titleValue);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(textFour, destinationValue);
            TextViewBindingAdapter.setText(textFourteen, destinationValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ImageBindingAdapters.setVisible(layoutThree, summaryVisible);
            ImageBindingAdapters.setVisible(textFifteen, waypointsAvailable);
            ImageBindingAdapters.setVisible(layoutFive, waypointsAvailable);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(textSix, distanceValue);
            TextViewBindingAdapter.setText(textSeven, distanceValue);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(textEight, durationValue);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            TextViewBindingAdapter.setText(textNine, arrivalValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(textTen, distanceSpannableValue);
        }
        if ((0xc200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(textEleven, durationSpannableValue);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(textTwelve, subtitleValue);
        }
        // Recording shows mLinearLayout and the four play/pause and stop-recording images and
        // hides both exit texts; not recording reverses this.
        if ((dirtyFlags & 0xc008L) != 0L) {
            ImageBindingAdapters.setVisible(textThirteen, notRecording);
            ImageBindingAdapters.setVisible(mLinearLayout, recording);
            ImageBindingAdapters.setVisible(imageThree, recording);
            ImageBindingAdapters.setVisible(imageFour, recording);
            ImageBindingAdapters.setVisible(imageFive, recording);
            ImageBindingAdapters.setVisible(imageSix, recording);
            ImageBindingAdapters.setVisible(textSixteen, notRecording);
        }
        // Both play/pause images always get the same icon.
        if ((dirtyFlags & 0xc100L) != 0L) {
            ImageBindingAdapters.bindImageSrc(imageThree, playPauseIconValue);
            ImageBindingAdapters.bindImageSrc(imageFour, playPauseIconValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(textTwentyTwo, destinationTitle);
        }
    }

    /**
     * True from construction until the first executeBindings, since the flags start at -1 and
     * invalidateAll then sets bit 15.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is 0x8000, bit 15, which every mask in executeBindings contains, so the next
            // pass recomputes and reapplies every view and listener. Overwriting other pending
            // bits loses nothing, because bit 15 already covers them.
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Dispatches on the local id passed to updateLiveDataRegistration; ids 0–12 match the thirteen
     * observables declared to the base constructor, and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDistanceSpannable((MutableLiveData<SpannableString>) object, fieldId);
            case 1:
                return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitleText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelRecording((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelWaypointsAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelAddWaypointHidden((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelDestinationText((LiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelNavigator((MutableLiveData<Navigator>) object, fieldId);
            case 8:
                return onChangeViewModelPlayPauseIcon((LiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelDurationSpannable((MutableLiveData<SpannableString>) object, fieldId);
            case 10:
                return onChangeViewModelArrivalText((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelDurationText((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeViewModelDistanceText((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only the two variable ids used by notifyPropertyChanged in the setters; any other id
     * returns false, telling the caller the variable was not consumed. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setNavigationFragment((NavigationFragment) variable);
        } else {
            if (11 != variableId) {
                return false;
            }
            setViewModel((NavigationViewModel) variable);
        }
        return true;
    }

    /**
     * Passes 13 as the number of local observable fields, matching ids 0–12 in executeBindings.
     * Index 0 is the root layout; index 23 is the included layout, bound only when present and
     * otherwise passed as null.
     */
    private NavigationFragmentBinding5(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 13, (ConstraintLayout) bindings[29], (TextView) bindings[31],
                (ImageView) bindings[30], (TextView) bindings[32],
                (TextView) bindings[21], (TextView) bindings[5], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[27],
                (TextView) bindings[15], (ConstraintLayout) bindings[2], (TextView) bindings[40],
                (TextView) bindings[16], (TextView) bindings[4],
                (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[6],
                (TextView) bindings[13],
                (TextView) bindings[7], bindings[23] != null ? ImageSlotsBinding.bind((View) bindings[23]) : null,
                (ImageView) bindings[25], (ImageView) bindings[24],
                (ImageView) bindings[9], (ImageView) bindings[20], (TextView) bindings[3], (TextView) bindings[22],
                (RecyclerView) bindings[43],
                (View) bindings[39], (ImageView) bindings[8], (ImageView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[42],
                (TextView) bindings[33], (TextView) bindings[26], (View) bindings[34], (View) bindings[28],
                (View) bindings[41],
                (ConstraintLayout) bindings[35], (TextView) bindings[37], (ImageView) bindings[36],
                (TextView) bindings[38],
                (ConstraintLayout) bindings[10], (TextView) bindings[11]);
        // Clears the tags that mapBindings used to locate these views.
        textTwo.setTag(null);
        textThree.setTag(null);
        layoutOne.setTag(null);
        textFour.setTag(null);
        layoutThree.setTag(null);
        textSix.setTag(null);
        textSeven.setTag(null);
        textEight.setTag(null);
        textNine.setTag(null);
        textTen.setTag(null);
        textEleven.setTag(null);
        textTwelve.setTag(null);
        textThirteen.setTag(null);
        // The only view held directly by this class rather than by the base class.
        mLinearLayout = (LinearLayout) bindings[1];
        mLinearLayout.setTag(null);
        imageThree.setTag(null);
        imageFour.setTag(null);
        textFourteen.setTag(null);
        textFifteen.setTag(null);
        imageFive.setTag(null);
        imageSix.setTag(null);
        textSixteen.setTag(null);
        layoutFive.setTag(null);
        textTwentyTwo.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(view);
        // Runs last, after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    /**
     * Each listener class holds one fragment reference and forwards clicks to one handler. onClick
     * relies on a non-null fragment, which holds because executeBindings installs null instead of
     * a listener whose fragment is null.
     */
    public static class ExitNavigationClickListener implements View.OnClickListener {
        private NavigationFragment value;

        /**
         * Returning this for a non-null fragment lets executeBindings store the fragment and get
         * the listener to install in one call.
         */
        public ExitNavigationClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onExitNavigationClick(view);
        }
    }

    /**
     * Forwards to onPlayPauseClick and is installed on both play/pause images.
     */
    public static class PlayPauseClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public PlayPauseClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onPlayPauseClick(view);
        }
    }

    /**
     * Installed on imageFive and imageSix.
     */
    public static class StopRecordingPopupClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public StopRecordingPopupClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onStopRecordingPopupClick(view);
        }
    }

    /**
     * Installed on textFifteen only.
     */
    public static class WaypointsOpenClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public WaypointsOpenClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onWaypointsOpenClick(view);
        }
    }

    /**
     * Installed on textTwo, whose visibility follows the add-waypoint hidden flag.
     */
    public static class AddWaypointClickListener implements View.OnClickListener {
        private NavigationFragment value;

        public AddWaypointClickListener setValue(NavigationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onAddWaypointClick(view);
        }
    }
}
