/*
 * Drives UDP traffic with the instrument cluster. connect resolves a broadcast address for the
 * interface that owns the given IP, opens a send socket on local port 2000 and a receive socket on
 * 2002, and starts a UdpReceiver thread when a ClusterCommandParser exists. startSender then
 * creates the UdpSender thread that every outgoing frame passes through, so queueMessage and
 * queueFota drop data until it runs. sendNavigationUpdate fills a MetaDataInfo from NavInfo or
 * RouteProgress, or with a reroute indication, encodes it with NavMessageEncoder and queues the
 * bytes. The calls need the order initConnectionListener, connect, setListeners, startSender;
 * closeConnections or stopAsync close the sockets and report the lost connection to the FOTA
 * callback.
 */
package app.bluetooth.transport

import analytics.AppUtils
import android.content.Context
import android.net.Network
import androidx.lifecycle.MutableLiveData
import app.connection.ConnectionCallback
import dorvalia.AlertThresholds
import dorvalia.PlaceConverters
import app.fota.BlockCallback
import app.fota.DataSink
import app.navigation3.ManeuverType
import app.navigation4.RouteProgress
import app.navigation5.EtaFormatter
import app.navinfo.NavInfo
import app.bluetooth.transport.NavInfo as MetaDataInfo
import app.settings.NavSettingsPrefs
import app.crypto.RsaAesCrypto
import app.navigation5.NavigationUtils
import listeners.SyncStatusListener
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import java.io.IOException
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.SocketException

/**
 * Manages all UDP communication with the instrument cluster.
 *
 * Responsibilities:
 * - Sets up the UDP sockets and resolves the broadcast address of the network interface
 *   that owns the given IP address.
 * - Constructs navigation metadata messages (turn icons, ETA, distances, etc.)
 *   based on live navigation data and queues the encoded byte frames on the UDP Sender.
 * - Receives messages from the cluster through a UdpReceiver that uses a ClusterCommandParser.
 *
 * Acts as the bridge between app navigation logic and the instrument cluster, relying on helper classes for specific tasks.
 */
class ConnectionManager(private val context: Context) {
    // ================================
// State
// ================================
    private var connectionListener: ClusterCommandParser? = null
    /**
     * Bound to local port 2000 by connect and shared by navigation frames and UdpSender; when it
     * is null or closed, sendNavigationUpdate and sendPacket send nothing.
     */
    private var broadcastSocket: DatagramSocket? = null
    /**
     * Receive socket on local port 2002 that UdpReceiver reads from.
     */
    private var fotaSocket: DatagramSocket? = null
    private var senderThread: Thread? = null
    /**
     * Set only through setListeners; closeConnections reports the lost connection to it.
     */
    private var fotaListener: BlockCallback? = null
    private var receiver: UdpReceiver? = null
    private var receiverThread: Thread? = null
    /**
     * Null until startSender runs and again after shutdownSender; while it is null, queueMessage,
     * queueFota and setFotaMode do nothing.
     */
    private var fotaSender: UdpSender? = null
    /**
     * Resolved by connect; startSender and sendNavigationUpdate both need it to be non-null, and
     * closeConnections does not clear it.
     */
    private var broadcastAddress: InetAddress? = null

    // ================================
// Main Updater
// ================================
    fun sendNavigationUpdate(
        context: Context,
        primaryTurn: Int,
        secondaryTurn: Int,
        navInfo: NavInfo?,
        routeProgress: RouteProgress?,
        useMetric: Boolean,
        locationObj: MutableLiveData<String>,
        isInTunnel: Boolean,
        isFasTagError: Boolean
    ) {
        // Nothing is sent before a successful connect or after closeConnections, which nulls the
        // socket.
        if (broadcastSocket == null || broadcastAddress == null) return

        val meta = MetaDataInfo()
        // The two flags are set on every frame, whichever branch fills in the rest.
        meta.primaryFlag = isInTunnel
        meta.secondaryFlag = isFasTagError

        if (!rerouteFlag) { //rerouteFlag indicates whether rerouting is currently in progress
            // NavInfo is used when it carries a current-step distance; otherwise RouteProgress is
            // used. With neither, the frame goes out with only the two flags set on top of
            // MetaDataInfo's defaults.
            if (navInfo != null && navInfo.distanceToCurrentStepMeters != null) {
                fillFromNavInfo(meta, navInfo, primaryTurn, secondaryTurn, useMetric)
            } else if (routeProgress != null) {
                fillFromRouteInfo(meta, routeProgress, primaryTurn, secondaryTurn, useMetric)
            }
        } else {
            // During rerouting no turn data is filled in. Only primaryTurn changes: to MOBILE_DATA
            // when AppUtils reports no network, and to RE_ROUTE_INDICATION otherwise.
            if(!AppUtils.isNetworkAvailable(context)) {
                meta.primaryTurn = ManeuverType.MOBILE_DATA.value
            } else {
                meta.primaryTurn = ManeuverType.RE_ROUTE_INDICATION.value
            }
        }

        // Reached on every path, so a frame is queued even when neither source filled it.
        sendPacket(meta, locationObj)
    }

    // ================================
// Fill helper: from NavInfo
// ================================
    private fun fillFromNavInfo(
        meta: MetaDataInfo,
        navInfo: NavInfo,
        primaryTurn: Int,
        secondaryTurn: Int,
        useMetric: Boolean
    ) {
        // The caller has already checked distanceToCurrentStepMeters for null, which the two !!
        // below rely on.
        meta.roadName = PlaceConverters.getStepName(navInfo)
        meta.primaryTurn = primaryTurn
        meta.secondaryTurn = secondaryTurn

        val currentStepDistance = navInfo.distanceToCurrentStepMeters
        val current = PlaceConverters.toDistanceDisplay(currentStepDistance!!, useMetric)
        meta.primaryTurnDistance = current.value
        meta.primaryTurnUnit = current.unit

        val timeToTurnMeters = navInfo.distanceToCurrentStepMeters!!
        // turnDelay comes from AlertThresholds for the current distance and turn. At 5 or more,
        // the secondary turn is blanked to -1, overriding the value passed in.
        meta.turnDelay = AlertThresholds.alertForDistance(timeToTurnMeters, primaryTurn)
        if(meta.turnDelay>= 5){
            meta.secondaryTurn = -1
        }

        // The next-step distance and the final-destination values use the same toDistanceDisplay
        // conversion, so they also follow useMetric.
        val nextDist = PlaceConverters.getDistanceToNextStep(navInfo)
        val nextDisplay = PlaceConverters.toDistanceDisplay(nextDist, useMetric)
        meta.secondaryTurnDistance = nextDisplay.value
        meta.secondaryTurnUnit = nextDisplay.unit

        val eta = navInfo.timeToFinalDestinationSeconds
        // Uses the class's context field, not the one passed to sendNavigationUpdate.
        meta.eta = EtaFormatter.formatArrivalTime(context, eta, true)
        meta.arrivalTime = EtaFormatter.toDurationParts(navInfo.timeToFinalDestinationSeconds)

        val remaining = PlaceConverters.toDistanceDisplay(navInfo.distanceToFinalDestinationMeters, useMetric)
        meta.totalDistance = remaining.value
        meta.remainingDistance = remaining.unit

        // The separator preference is compared, ignoring case, with the localized decimal_comma
        // string. A match gives AA; any other value gives 55.
        if (NavSettingsPrefs.getInstance(REApplication.getAppContext()).decimalSeparator2.equals(context.resources.getString(R.string.decimal_comma), ignoreCase = true))
            meta.decimalNotation = "AA"
        else
            meta.decimalNotation = "55"
        meta.weatherId = 0
    }

    // ================================
// Fill helper: from route progress
// ================================
    private fun fillFromRouteInfo(
        meta: MetaDataInfo,
        routeProgress: RouteProgress,
        primaryTurn: Int,
        secondaryTurn: Int,
        useMetric: Boolean
    ) {
        // On this path roadName is always sent empty.
        meta.roadName = ""
        meta.primaryTurn = primaryTurn
        meta.secondaryTurn = secondaryTurn

        // Distances are converted from meters with toInt, which drops any fraction: for example,
        // 152.8 m becomes 152.
        val current = PlaceConverters.toDistanceDisplay(routeProgress.currentLegProgress.currentStep.distance.meters.toInt(), useMetric)

        meta.primaryTurnDistance = current.value
        meta.primaryTurnUnit = current.unit

        val timeToTurnMeters = routeProgress.currentLegProgress.currentStep.distance.meters.toInt()
        // Same rule as in fillFromNavInfo: a turnDelay of 5 or more clears the secondary turn to
        // -1.
        meta.turnDelay = AlertThresholds.alertForDistance(timeToTurnMeters, primaryTurn)
        if(meta.turnDelay>= 5){
            meta.secondaryTurn = -1
        }
        // no "next step" info here → reuse the current step distance
        val nextDisplay = PlaceConverters.toDistanceDisplay(timeToTurnMeters, useMetric)
        meta.secondaryTurnDistance = nextDisplay.value
        meta.secondaryTurnUnit = nextDisplay.unit

        // The remaining duration, in whole seconds, feeds both the formatted arrival time and the
        // duration parts.
        val eta = routeProgress.remainingDuration.totalSeconds().toInt()
        meta.eta = EtaFormatter.formatArrivalTime(context, eta, true)
        meta.arrivalTime = EtaFormatter.toDurationParts(eta)

        val remaining = PlaceConverters.toDistanceDisplay(routeProgress.remainingDistance.meters.toInt(), useMetric)
        meta.totalDistance = remaining.value
        meta.remainingDistance = remaining.unit

        if (NavSettingsPrefs.getInstance(REApplication.getAppContext()).decimalSeparator2.equals(context.resources.getString(R.string.decimal_comma), ignoreCase = true))
            meta.decimalNotation = "AA"
        else
            meta.decimalNotation = "55"
        meta.weatherId = 0
    }

    /**
     * The packet listener reaches only a receiver that connect has already created. If this is
     * called earlier, that listener is dropped, but fotaListener is still stored.
     */
    fun setListeners(listener: DataSink, fotaListener: BlockCallback) {
        this.fotaListener = fotaListener
        receiver?.setPacketListener(listener)
    }

    /**
     * Stops and drops the sender, then closes the receiver and the sockets through
     * closeConnections. The sender's stop also discards its pending regular messages.
     */
    private fun shutdownSender(manager: ConnectionManager) {
        manager.fotaSender?.stop()
        manager.senderThread?.interrupt()
        manager.fotaSender = null
        manager.closeConnections()
    }

    /**
     * Runs shutdownSender on a new thread and returns at once, so the sockets may still be open
     * when this returns.
     */
    fun stopAsync() {
        Thread {
            shutdownSender(this)
        }.start()
    }

    /**
     * Stops the receiver first, then closes both sockets, so later sendNavigationUpdate and
     * sendPacket calls return without sending. The FOTA callback is notified on every call, even
     * when nothing was open.
     */
    fun closeConnections() {
        receiver?.stop()
        receiverThread?.interrupt()
        receiver = null

        broadcastSocket?.close()
        broadcastSocket = null

        fotaSocket?.close()
        fotaSocket = null

        fotaListener?.onBlockInfo(0, false, 3, "ConnectionLost", 0)
    }


    /**
     * Null messages are ignored, and frames are dropped before startSender or after shutdown.
     * UdpSender.queueFota also turns on FOTA mode for every sender, because that flag is shared.
     */
    fun queueFota(message: ByteArray?) {
        message?.let {
            fotaSender?.queueFota(it)
        }
    }

    /**
     * Carries navigation, settings and key-exchange frames; UdpSender drops them while FOTA mode
     * is on.
     */
    fun queueMessage(message: ByteArray?) {
        message?.let {
            fotaSender?.queueMessage(it)
        }
    }

    private fun sendPacket(meta: MetaDataInfo, locationObj: MutableLiveData<String>) {
        val socket = broadcastSocket
        // A socket closed elsewhere also stops frames here, even when the reference is still set.
        if (socket != null && !socket.isClosed) {
            val packet = buildMetaDataPacket(meta, locationObj)
            queueMessage(packet)
        }
    }

    private fun buildMetaDataPacket(metaDataInfo: MetaDataInfo, locationObj: MutableLiveData<String>): ByteArray {
        val messageEncoder = NavMessageEncoder(metaDataInfo, locationObj)
        return messageEncoder.getMessageBytes()
    }

    @Throws(IOException::class)
    fun connect(network: Network, ipAddress: String) {
        // getByName parses a literal address directly and resolves it only if it is a host name.
        val byName = InetAddress.getByName(ipAddress)
        broadcastAddress = getBroadcastAddress(byName)
        // Without a broadcast address nothing is opened, and sockets from an earlier connect stay
        // as they were.
        if (broadcastAddress != null) {
            // Port 2000 sends broadcasts and port 2002 receives. Sockets of an earlier connect are
            // closed first so that the fixed local ports can be bound again.
            receiver?.stop()
            broadcastSocket?.close()
            fotaSocket?.close()
            broadcastSocket = DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(2000)) }
            // The 1000 ms timeout applies to receives on this socket. bindSocket sends its traffic
            // over the given Network, and broadcast must be enabled before sending to
            // broadcastAddress.
            broadcastSocket!!.soTimeout = 1000
            network.bindSocket(broadcastSocket)
            broadcastSocket?.broadcast = true
            fotaSocket = DatagramSocket(2002)
            // The receiver thread starts only if initConnectionListener ran before connect;
            // otherwise the 2002 socket is opened but nothing reads it.
            connectionListener?.let {
                receiver = UdpReceiver(fotaSocket!!, context, it)
                receiverThread = Thread(receiver)
                receiverThread!!.start()
            }
        }
    }

    /**
     * Needs a successful connect first. Any previous sender is stopped before the new one starts,
     * and frames still queued on the old one are not sent.
     */
    fun startSender() {
        if (broadcastSocket != null && broadcastAddress != null) {
            fotaSender?.stop()
            // Frames go to port 2000 at the broadcast address, from the same socket that is bound
            // to local port 2000.
            fotaSender = UdpSender(broadcastSocket!!, broadcastAddress!!, 2000, context)
            senderThread = Thread(fotaSender)
            senderThread!!.start()
        }
    }

    /**
     * The system property dash.address, when set, names the cluster's address; otherwise the
     * first broadcast address of the interface that owns addr is used.
     */
    private fun getBroadcastAddress(addr: InetAddress): InetAddress? {
        System.getProperty(DASH_ADDRESS)?.let { return InetAddress.getByName(it) }
        var broadcast: InetAddress? = null
        try {
            val networkInterface = NetworkInterface.getByInetAddress(addr)
            // InterfaceAddress.getBroadcast is null for IPv6 entries, so the first entry that has
            // a broadcast address is taken. A missing interface or a SocketException gives null.
            broadcast = networkInterface?.interfaceAddresses?.firstNotNullOfOrNull { it.broadcast }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return broadcast
    }

    /**
     * When true, sendNavigationUpdate sends only a reroute or mobile-data indication instead of
     * turn data. This class never sets it itself.
     */
    var rerouteFlag = false

    /**
     * One parser for the app: the screen that is shown takes over its callbacks. It answers the cluster's public key
     * with the session key (frame 0702) and tells the status listeners whether the cluster authenticated the app.
     */
    fun initConnectionListener(callback: ConnectionCallback) {
        // A later call only swaps in the new callback, so the parser and the keyExchange listener
        // attached to it are created once.
        connectionListener?.let { it.settingsListener = callback; return }
        connectionListener = ClusterCommandParser(context, callback).apply { setSyncListener(keyExchange) }
    }

    /**
     * Passes authentication results to every status listener registered on REApplication; the
     * handshake-started and vehicle-sync events do nothing.
     */
    private val keyExchange = object : SyncStatusListener {
        override fun onHandshakeStarted() {}

        override fun onAuthSuccess() {
            REApplication.getInstance().commandsStatusListener.forEach { it.onAuthStatus(true) }
        }

        override fun onAuthFailed(failures: Int) {
            REApplication.getInstance().commandsStatusListener.forEach { it.onAuthStatus(false) }
        }

        override fun onRsaPublicKeyReceived(modulus: String, exponent: String) {
            // If encryptSessionKey returns null, no reply is sent.
            val key = RsaAesCrypto.getInstance().encryptSessionKey(modulus, exponent) ?: return
            // The body is the 9-byte prefix, 0702, a 2-byte key length and the key bytes in hex.
            // For example, a 256-byte key gives 9 + 2 + 2 + 256 = 269 bytes.
            val body = "020100054B31472000" + "0702" + "%04X".format(key.size) + key.joinToString("") { "%02X".format(it) }
            // The 8-byte header holds the total frame length, then 0002, then four zero bytes, so
            // the length includes the header itself: 269 body bytes give 277, written as 0115.
            queueMessage(NavigationUtils.hexToBytes("%04X000200000000".format(body.length / 2 + 8) + body))
        }

        override fun onVehicleSecureSynced() {}
    }

    fun setFotaMode(enabled: Boolean) {
        // fotaActive is shared by all UdpSender instances, so this setting also holds for a sender
        // created later.
        fotaSender?.setFotaMode(enabled)
    }

    fun getFotaSender(): UdpSender? {
        return fotaSender
    }

    fun getConnectionListener(): ClusterCommandParser? {
        return connectionListener
    }

    companion object {
        /**
         * Name of the system property that getBroadcastAddress reads to override the cluster
         * address.
         */
        const val DASH_ADDRESS = "dash.address"
    }
}
