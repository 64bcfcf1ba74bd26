package app.stream

import android.content.Context
import app.bluetooth.transport.ConnectionManager
import java.net.InetAddress
import logging.Logger

class StreamController(private val context: Context) {

    private var _isRunning = false
    private var sender: StreamSender = StreamSender(context)

    var isRunning: Boolean
        get() = _isRunning
        set(value) {
            _isRunning = value
        }

    fun start(){
        Logger.forest.verbose("start")
        // The dash's address is 192.168.1.1 unless the dash.address setting names another; the port is
        // fixed. Both are set before the input stream, so both are in place before start().
        sender.setDestination(InetAddress.getByName(System.getProperty(ConnectionManager.DASH_ADDRESS, "192.168.1.1")), 5000)
        sender.inputStream = BufferInputStream()
        sender.start()
        // Set only after sender.start() returns, so a start that throws leaves isRunning false.
        isRunning = true

    }

    fun stop(){
        Logger.forest.verbose("stop")
        if(isRunning){
            isRunning = false
        }
        // Runs whether or not the stream was running.
        sender.stop()
    }
}
