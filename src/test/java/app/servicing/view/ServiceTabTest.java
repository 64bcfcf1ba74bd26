package app.servicing.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics.AppUtils;
import app.config.AppConfig;
import rk.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Test
    public void serviceTabListsTheTwoNearestServiceCentres() throws Exception {
        String dealers = "[{\"dealerName\":\"Far\",\"city\":\"Pune\",\"distance\":\"12.5\"},"
                + "{\"dealerName\":\"Near\",\"city\":\"Pune\",\"distance\":\"1.2\"},"
                + "{\"dealerName\":\"Middle\",\"city\":\"Pune\",\"distance\":\"4\"}]";
        try (JsonServer server = new JsonServer("/dealers", dealers)) {
            AppUtils.setConfig(new Gson().fromJson(
                    "{\"apiUrls\":{\"dealerMasterURL\":\"" + server.url() + "dealers\"}}", AppConfig.class));
            Intent intent = new Intent().putExtra("isServiceNotification", true);
            REHomeActivity home = Robolectric.buildActivity(REHomeActivity.class, intent).setup().get();
            RecyclerView list = home.findViewById(R.id.recyclerView_service_center_novehicle);
            JsonServer.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
            assertEquals("Near", ((TextView) list.getChildAt(0).findViewById(R.id.tv_service_center_name)).getText().toString());
            assertEquals("Middle", ((TextView) list.getChildAt(1).findViewById(R.id.tv_service_center_name)).getText().toString());
        }
    }
}
