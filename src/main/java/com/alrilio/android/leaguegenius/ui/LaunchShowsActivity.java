/*
 * Lists nearby Fire TV devices found through fling discovery, lets the user tap one to play a
 * round's tournament page on it, and marks each row with a status icon. Discovery callbacks fill
 * discoveredDevices and a lock-guarded allDiscoveredDevices, then rebuild the row list on the UI
 * thread and schedule a status check. A status check runs on a worker thread, requests every
 * device's status, and 5000 ms later judges deviceStatusHash entries by age and by the "Playing"
 * value to choose each icon. The search area stays visible only while no rows exist.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.DeviceStatus;
import com.alrilio.android.leaguegenius.service.FirestickListAdapter;
import com.alrilio.android.leaguegenius.utils.FireTvStatusListener;
import com.alrilio.android.leaguegenius.utils.FirestickDevicesComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import o7.FlingAppInfo;
import p7.Device;
import p7.DeviceDiscoverer;
import q7.FlingManager;
import j7.FlingHelper;

public class LaunchShowsActivity extends GeniusActivity {


    public static final String EXTRA_TITLE = "com.alrilio.android.leaguegenius.extra.title";
    public static final String EXTRA_ROUND_ID = "com.alrilio.android.leaguegenius.extra.allow_landscape";
    private static final String SERVICE_CLIENT_TAG = "launch";
    private static final String LEAGUE_COLORS_PREFS = "league_colors";
    private static SharedPreferences mLeagueColors;
    /**
     * Latest status per device name, shared statically; this class only reads it, comparing each
     * entry's status string and date against the current time.
     */
    public static HashMap<String, DeviceStatus> deviceStatusHash = new HashMap<String, DeviceStatus>();
    private TextView backArrow;
    private ListView listView;
    /**
     * Rows shown by the adapter, rebuilt from discoveredDevices in the same order, so a row's
     * index selects the matching Device on tap.
     */
    private ArrayList<FirestickDevice> list = new ArrayList<FirestickDevice>();
    private FirestickListAdapter arrayAdapter;
    private Typeface proximaNovaFont;
    private TextView title;
    private String roundId;
    private DeviceDiscoverer mController;
    /**
     * Changed by discovery callbacks without a lock, while allDiscoveredDevices holds the same
     * devices but is only changed, sorted or copied while synchronized on itself so the status
     * thread can read it.
     */
    public ArrayList<Device> discoveredDevices = new ArrayList<Device>();
    public ArrayList<Device> allDiscoveredDevices = new ArrayList<Device>();
    private Device mCurrentDevice;
    private RelativeLayout search_devices_area;
    private TextView search_devices_text_1;
    private TextView search_devices_text_2;
    private int currentColor = 0;
    private boolean wasClicked = false;
    private HashMap<String,Integer> readStatusFailedAttempts = new HashMap<>();

//update the status for the firestick
    private void checkAllStatuses(){
        // Moves the status requests off the UI thread, since this walks every device and calls
        // into each one's status.
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           checkAllStatusesInThread();

                       }
                   }
        ).start();
    }
    private void checkAllStatusesInThread() {
	sortDiscoveredDevices();
        if (allDiscoveredDevices != null && allDiscoveredDevices.size() > 0){
            // Iterates a copy taken under the lock, so devices added or lost meanwhile cannot
            // disturb the loop.
            for (Iterator<Device> iterator = snapshotDevices().iterator(); iterator.hasNext(); ) {
                Device device = null;
                try{
                    device = iterator.next();
                }catch(Exception e){

                }
                if (device != null){
                    // One listener per device, created with its name and this activity, receives
                    // that device's status reply asynchronously.
                    FireTvStatusListener fireTvStatusListener = new FireTvStatusListener(device.getName(),this);
                    device.getStatus().e(fireTvStatusListener);
                }
            }

            // The follow-up is scheduled from the UI thread because new Handler() binds to the
            // calling thread's looper; the 5000 ms delay gives replies time to arrive before they
            // are judged.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkStatusAfterSeconds();
                            }
                        }, 5000);
                    }catch(Exception e){

                    }

                }
            });
        }
    }

    /**
     * A device counts as connected only if its last status is "Playing" and was recorded at most
     * 15000 ms ago; e.g. Playing 12 s ago gets the check icon, while Playing 16 s ago or any other
     * status clears the icon.
     */
    private void checkStatus(){
        DeviceStatus deviceStatus;
        Date currentDate = new Date();
        for(Iterator<String> iterator = deviceStatusHash.keySet().iterator(); iterator.hasNext(); ) {
            String strName = iterator.next();
            deviceStatus = deviceStatusHash.get(strName);
            //If more then 15 sec then remove icon
            if (deviceStatus.getStatus().equals("Playing") && (currentDate.getTime() - deviceStatus.getStatusDate().getTime()) <= 15000){
                setStatusConnected(deviceStatus.getName());
            }else{
                removeConnected(deviceStatus.getName());
            }
        }
    }

    /**
     * Runs on the UI thread 5 s after the status requests and picks an icon for every known device
     * from what deviceStatusHash holds by then.
     */
    private void checkStatusAfterSeconds(){
        if (allDiscoveredDevices != null && allDiscoveredDevices.size() > 0){
            for (Iterator<Device> iterator = snapshotDevices().iterator(); iterator.hasNext(); ) {
                Device device = null;
                try{
                    device = iterator.next();
                }catch(Exception e){
                }
                if (device != null){
                    DeviceStatus deviceStatus = deviceStatusHash.get(device.getName());
                    Date currentDate = new Date();
                    //If more then 15 sec then add not connected icon
                    if (deviceStatus == null || (currentDate.getTime() - deviceStatus.getStatusDate().getTime()) > 15000){
                        setStatusIcon(device.getName(),R.drawable.yellow_status_circle,false);
                    }else{
					  String strName = device.getName();
					  Integer intIcon = R.drawable.sign_check;
					  // A fresh "Playing" status keeps the check icon; any other fresh status
					  // clears the icon with 0.
					  if ("Playing".equals(deviceStatus.getStatus())){
						  intIcon = R.drawable.sign_check;
					  }else{
						  intIcon = 0;
					  }
                        setStatusIcon(strName, intIcon,false);
                    }
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showHideTheSearchGif();
            }
        });
    }

    /**
     * Result of a play request: if get() returns, the device's row gets the check icon; any
     * exception from get() starts a new round of status checks instead.
     */
    public class ErrorResultHandler implements Device.ResultCallback<Void> {
        private String dName;
        public ErrorResultHandler(String errorMessage, String dName) {
            this.dName = dName;
        }
        public void futureIsNow(Future<Void> result) {
            try {
                result.get();
                setStatusIcon(this.dName, R.drawable.sign_check,false);

            } catch (InterruptedException e) {
                checkAllStatuses();
            } catch (ExecutionException e) {
                checkAllStatuses();
            }catch(Exception e){
                checkAllStatuses();
            }
        }
    }

    /**
     * Sends the device a URL built from BASE_URL, mLeagueId and roundId; e.g. league 3, round 7
     * gives BASE_URL + "leagues/3/rounds/7/tvtournaments?firetv=true". The outcome goes to a
     * handler keyed by the device name.
     */
    private void fling(Device dev,String url,String title){
        mCurrentDevice = dev;
        mCurrentDevice.play(GeniusApi.BASE_URL + "leagues/" + mLeagueId + "/rounds/" + roundId + "/tvtournaments?firetv=true").e(new ErrorResultHandler(TranslationsStringsProvider.INSTANCE.getString("error_attempting_to_play", this),mCurrentDevice.getName()));
    }

    @Override
    public String getServiceClientTag() {
        return SERVICE_CLIENT_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_shows);
        backArrow = (TextView)findViewById(R.id.back_image);
        title = (TextView) findViewById(R.id.title);
        backArrow.setText(getString(R.string.scoring_stations_back_arrow_unicode));
        title.setText(TranslationsStringsProvider.INSTANCE.getString("select_devices",this));
        backArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        TextView searchImg = (TextView)findViewById(R.id.menu_img);
        searchImg.setVisibility(View.INVISIBLE);
        proximaNovaFont = ResourcesCompat.getFont(this, R.font.open_sans);
        title.setTypeface(proximaNovaFont);

        search_devices_area = (RelativeLayout) findViewById(R.id.search_devices_area);
        search_devices_text_1 = (TextView)findViewById(R.id.search_devices_text_1);
        search_devices_text_2 = (TextView)findViewById(R.id.search_devices_text_2);
        search_devices_text_1.setTypeface(proximaNovaFont);
        search_devices_text_2.setTypeface(proximaNovaFont);
	    search_devices_text_1.setText(TranslationsStringsProvider.INSTANCE.getString("firetv_searching",this));
	    search_devices_text_2.setText(TranslationsStringsProvider.INSTANCE.getString("firetv_searching_alternative",this));

        // Builds the league color from three stored strings, e.g. "255", "0", "128" gives
        // Color.rgb(255, 0, 128); a missing value makes parseInt throw, so the catch falls back to
        // a resource color chosen by package name.
        try{
            //**********************Set League Color from Sharedprefs*******************
            mLeagueColors = getSharedPreferences(LEAGUE_COLORS_PREFS, Context.MODE_PRIVATE);
            red_code = mLeagueColors.getString("red_code",null);
            blue_code = mLeagueColors.getString("blue_code",null);
            green_code = mLeagueColors.getString("green_code",null);
            int c1 = (Integer) Integer.parseInt(red_code);
            int c2 = (Integer) Integer.parseInt(green_code);
            int c3 = (Integer) Integer.parseInt(blue_code);
            RoundListActivity.leagueColor = Color.rgb(c1,c2,c3);
        }catch(Exception e){
            if (getPackageName().equals("com.golfgenius.android.usgatm")){
                RoundListActivity.leagueColor = getResources().getColor(R.color.genius_red);
            }else{
                RoundListActivity.leagueColor = getResources().getColor(R.color.genius_orange);
            }
        }

        Typeface font = ResourcesCompat.getFont(this, R.font.font_awesome);
        backArrow.setTypeface(font);
        backArrow.setText(getString(R.string.scoring_stations_back_arrow_unicode));
        backArrow.setTextColor(RoundListActivity.leagueColor);
        backArrow.setVisibility(View.VISIBLE);

        // Read from the "round_id" extra and used later by fling to build the play URL.
        roundId = getIntent().getStringExtra("round_id");
        // Built on the application context, which is later taken from it to register with
        // FlingManager.
        mController = new DeviceDiscoverer(this.getApplicationContext());
        // The list is empty at creation, so the search area shows until the first device arrives.
        if (list.size() == 0){
            search_devices_area.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The adapter is rebuilt on every resume over the same list object, so rows already found
        // survive a pause.
        listView = (ListView) findViewById(R.id.firestick_device);
        arrayAdapter = new FirestickListAdapter(this,R.layout.fire_stick_adapter,list);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Finds the tapped row by comparing names with the row's visible text; if none
                // matches, index 0 is used. The index then picks from discoveredDevices, which
                // only works while list mirrors its order.
                int matchedPosition = 0;
                for(int i =0; i < list.size(); i++){
                    if (list.get(i).getName().equals(((TextView)view.findViewById(R.id.firestick_name_item)).getText())){
                        matchedPosition = i;
                        break;
                    }
                }
                Device dev = discoveredDevices.get(matchedPosition);
                fling(dev,dev.getName().toString(),"");
            }
        });

        DeviceDiscoverer.DiscoveryListener discoveryListener = new DeviceDiscoverer.DiscoveryListener() {
            public void playerDiscovered(final Device device) {

                // The contains check keeps a device reported twice from being added twice; the
                // visibility update and delayed status check below still run for every report.
                if (!discoveredDevices.contains(device)) {
                    Log.v("Player discovered", "Discovered " + device.getName());

                    discoveredDevices.add(device);
		                synchronized (allDiscoveredDevices) { allDiscoveredDevices.add(device); }
                    // Sorted before the rows are rebuilt, so the rows follow the comparator's
                    // order too.
                    Collections.sort(discoveredDevices, new FirestickDevicesComparator());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // Every row is recreated with icon 0, so earlier status icons
                                // disappear until the next check sets them again.
                                list.clear();
                                FirestickDevice firestickDevice;
                                for (Iterator<Device> iterator = discoveredDevices.iterator(); iterator.hasNext(); ) {
                                    Device discoveredDevice = iterator.next();
                                    firestickDevice = new FirestickDevice(discoveredDevice.getName(), 0);
                                    list.add(firestickDevice);
                                    arrayAdapter.notifyDataSetChanged();
                                }
                            }catch(Exception e){
                            }
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHideTheSearchGif();
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Each discovery report schedules its own status check 5000 ms later,
                            // so several reports close together start several checks.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkAllStatuses();
                                }
                            }, 5000);
                        }catch(Exception e){

                        }

                    }
                });
            }

            public void playerLost(final Device deviceSent) {
                // The name is captured now because the posted UI code runs after the device is
                // removed.
                final String deviceName = deviceSent.getName().toString();

                discoveredDevices.remove(deviceSent);
		            synchronized (allDiscoveredDevices) { allDiscoveredDevices.remove(deviceSent); }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeElementFromList(deviceName);
                        arrayAdapter.notifyDataSetChanged();
                    }
                });

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reshows the search area once the last row is gone.
                        if (list.size() == 0){
                            search_devices_area.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showHideTheSearchGif();
                    }
                });

            }

            public void discoveryFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On discovery failure the search area is hidden rather than left showing.
                        search_devices_area.setVisibility(android.view.View.GONE);
                    }
                });
            }
        };

        // Register the listener and start discovering fling players
        FlingManager.discoveryListener = discoveryListener;
        FlingManager.playerId = "amzn.fling.sample.customplayer";
        Context context = mController.context;
        FlingManager.packageName = context.getPackageName();
        // appInfo is built from playerId, so it must follow that assignment.
        FlingManager.appInfo = new FlingAppInfo(FlingManager.playerId);
        // The shared players collection is emptied before binding, so the bind starts from none.
        FlingManager.players.clear();
        FlingHelper.bind(context, FlingManager.serviceCallback);

        final ImageView  refresh = (ImageView)findViewById(R.id.refresh_icon);

        refresh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Darkens the icon while pressed and clears the filter on release or cancel;
                // returning false leaves the event unconsumed so the click listener still fires.
                int action = event.getAction();
                ImageView view = (ImageView) v;
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        view.getDrawable().setColorFilter(Color.LTGRAY, PorterDuff.Mode.DARKEN);
                        view.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        view.getDrawable().clearColorFilter();
                        view.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual refresh updates the search area at once and starts a full status round.
                Toast.makeText(LaunchShowsActivity.this, TranslationsStringsProvider.INSTANCE.getString("refreshing",LaunchShowsActivity.this), Toast.LENGTH_LONG).show();
                showHideTheSearchGif();
                checkAllStatuses();
            }
        });

    }

    /**
     * Callable from any thread: it scans for rows with this name whose icon differs and posts each
     * change to the UI thread. The posted code rechecks the index bound and name because rows may
     * be removed or rebuilt before it runs.
     */
    public void setStatusIcon(String strName, Integer intIcon, boolean reset) {
        int matchedPosition = 0;
        for(int i =0; i < list.size(); i++){
            if (list.get(i).getName().equals(strName) && list.get(i).getPhoto() != intIcon){
                matchedPosition = i;
                final int finalMatchedPosition = matchedPosition;
                final Integer finalIntIcon = intIcon;
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (finalMatchedPosition < list.size() && list.get(finalMatchedPosition).getName().equals(strName)){
                        list.get(finalMatchedPosition).setPhoto(finalIntIcon);
                        arrayAdapter.getItem(finalMatchedPosition).setPhoto(finalIntIcon);
                        arrayAdapter.notifyDataSetChanged();
                        }
                    }});
            }
        }

    }

    /**
     * Removes every row with the name, not just the first; a null or empty list is skipped.
     */
    private void removeElementFromList(String strDeviceName){
		if (list != null && list.size() > 0){
			for (Iterator<FirestickDevice> i = list.iterator(); i.hasNext();) {
				FirestickDevice fdevice = i.next();
				if (fdevice.getName().equals(strDeviceName)) {

					try{
						i.remove();
					}catch(Exception e){
					}
				}
		   }
		}
    }

    /**
     * Posts the change to the UI thread, so this can be called from worker threads and from
     * callbacks alike.
     */
    private void showHideTheSearchGif(){
        //Show the search area only while no devices are listed
        if (list == null || list.size() == 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    search_devices_area.setVisibility(android.view.View.VISIBLE);
                }
            });
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    search_devices_area.setVisibility(android.view.View.GONE);
                }
            });
        }
    }

    private void sortDiscoveredDevices(){
        // Sorted under the same lock used by discovery callbacks and snapshots, so no copy sees a
        // half-sorted list.
        synchronized (allDiscoveredDevices) {
            Collections.sort(allDiscoveredDevices, new FirestickDevicesComparator());
        }
    }

    private ArrayList<Device> snapshotDevices(){
        synchronized (allDiscoveredDevices) {
            // The copy is made under the lock and then iterated without it, so callers never hold
            // the lock while calling into devices.
            return new ArrayList<Device>(allDiscoveredDevices);
        }
    }

    /**
     * Only rows not already showing the check icon post an update, so repeated checks cause no
     * redundant redraws.
     */
    private void setStatusConnected(String strDeviceName){
        for(int i =0; i < list.size(); i++){
            if (list.get(i).getName().equals(strDeviceName) && list.get(i).getPhoto() != R.drawable.sign_check){
                final int currentI = i;
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        list.get(currentI).setPhoto(R.drawable.sign_check);
                        arrayAdapter.getItem(currentI).setPhoto(R.drawable.sign_check);
                        arrayAdapter.notifyDataSetChanged();
                    }});
            }
        }
    }

    /**
     * Clears the icon to 0 on each row with this name that has one; the posted code holds the row
     * object itself, not an index.
     */
    private void removeConnected(String strDeviceName){
        for (Iterator<FirestickDevice> i = list.iterator(); i.hasNext();) {
            FirestickDevice fdevice = i.next();
            if (fdevice.getName().equals(strDeviceName)) {
				if (fdevice.getPhoto() != 0){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							fdevice.setPhoto(0);
							arrayAdapter.notifyDataSetChanged();
						}
					});
				}
            }
        }
    }

}
