/*
 * Shows a splash screen with an animated text and image while one background thread downloads four
 * text files from a config host and a second thread waits nine seconds and then opens
 * JoinActiveGroup_Main. The download thread reads each response whole and hands the bytes to the
 * UI thread, which splits them into lines and stores them in the public static arrays that other
 * screens read. The two threads do not coordinate, so the main screen opens after nine seconds
 * whether or not the arrays have been filled yet.
 */
package com.lorrenia.active.groups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

public class JoinActiveGroup_Splash extends AppCompatActivity {

    private TextView tv;
    private ImageView iv;
    /**
     * Static, so other screens can read them; slots past the last line read are null, as each
     * completed download clears the arrays before it fills them.
     */
    public static String[] mylinkweb = new String[10];
    public static String[] mylinkfbweb = new String[10];
    public static String[] mylinkother = new String[10];
    /**
     * Holds up to 20 lines from groups.txt, twice the capacity of the other three arrays.
     */
    public static String[] mylinkgroups = new String[20];
    /**
     * URLs, connections and streams are fields so the worker's finally block can reach them; each
     * connection stays null until it is opened, which the null checks before disconnect rely on.
     */
    URL u1 = null;
    URL u2 = null;
    URL u3 = null;
    URL u4 = null;
    HttpURLConnection c1;
    HttpURLConnection c2;
    HttpURLConnection c3;
    HttpURLConnection c4;
    InputStream in1;
    InputStream in2;
    InputStream in3;
    InputStream in4;
    /**
     * Whole response text of ads.txt, fbads.txt, other.txt and groups.txt in that order, set on
     * the UI thread only.
     */
    private String linkads;
    private String linkfbads;
    private String linkother;
    private String linkgroups;


    /**
     * Next free slot in each array; they start at 0 and are never reset, so each activity instance
     * fills its arrays once.
     */
    private int webIndex = 0;
    private int fbWebIndex = 0;
    private int otherIndex = 0;
    private int groupsIndex = 0;


    /**
     * Left empty so Back does nothing; the splash ends only through the timer thread's finish().
     */
    @Override
    public void onBackPressed() {
        //DisAllow Back Button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joinactivegroup_splash);

        //Initializing TextView and Image
        tv = findViewById(R.id.tv);
        iv = findViewById(R.id.iv);

        //Loading Animation
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.anim_transition);
        // One Animation object drives both views, so they animate in step.
        tv.startAnimation(myanim);
        iv.startAnimation(myanim);
        TextView textView = findViewById(R.id.my_privacy);
        // Makes links in the privacy text clickable instead of plain text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Network work cannot run on the UI thread, so the download runs on this worker thread.
        new Thread() {
            public void run() {
                try {
                    // The config host; the system property config.host points it elsewhere.
                    String host = System.getProperty("config.host",
                            "https://config-host.example/apps/JoinActiveGroup2020App1/");
                    u1 = new URL(host + "ads.txt");
                    u2 = new URL(host + "fbads.txt");
                    u3 = new URL(host + "other.txt");
                    u4 = new URL(host + "groups.txt");

                    // All four connections are opened and connected before any is read; an
                    // exception at any step skips the rest, including the posted parsing, so the
                    // arrays keep whatever they held before.
                    c1 = (HttpURLConnection) u1.openConnection();
                    c2 = (HttpURLConnection) u2.openConnection();
                    c3 = (HttpURLConnection) u3.openConnection();
                    c4 = (HttpURLConnection) u4.openConnection();

                    c1.setRequestMethod("GET");
                    c2.setRequestMethod("GET");
                    c3.setRequestMethod("GET");
                    c4.setRequestMethod("GET");

                    c1.connect();
                    c2.connect();
                    c3.connect();
                    c4.connect();

                    // getInputStream throws IOException for an HTTP error status, which lands in
                    // the IOException handler below.
                    in1 = c1.getInputStream();
                    in2 = c2.getInputStream();
                    in3 = c3.getInputStream();
                    in4 = c4.getInputStream();

                    final ByteArrayOutputStream bo1 = new ByteArrayOutputStream();
                    final ByteArrayOutputStream bo2 = new ByteArrayOutputStream();
                    final ByteArrayOutputStream bo3 = new ByteArrayOutputStream();
                    final ByteArrayOutputStream bo4 = new ByteArrayOutputStream();
                    byte[] buffer1 = new byte[1024];
                    byte[] buffer2 = new byte[1024];
                    byte[] buffer3 = new byte[1024];
                    byte[] buffer4 = new byte[1024];

                    // Each stream is read to its end, up to 1024 bytes at a time.
                    int read1;
                    int read2;
                    int read3;
                    int read4;


                    // Only the bytes actually read, so no trailing zero bytes end up in the text
                    while ((read1 = in1.read(buffer1)) != -1) bo1.write(buffer1, 0, read1);
                    while ((read2 = in2.read(buffer2)) != -1) bo2.write(buffer2, 0, read2);
                    while ((read3 = in3.read(buffer3)) != -1) bo3.write(buffer3, 0, read3);
                    while ((read4 = in4.read(buffer4)) != -1) bo4.write(buffer4, 0, read4);

                    // Parsing and writing the static arrays happen on the UI thread; the worker's
                    // finally block may disconnect before this runs, which does not matter because
                    // only the in-memory buffers are read here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // toString decodes with the platform default charset.
                            linkads = bo1.toString();
                            linkfbads = bo2.toString();
                            linkother = bo3.toString();
                            linkgroups = bo4.toString();
                            // Clearing first means slots past the last line read hold null rather
                            // than old lines.
                            Arrays.fill(mylinkweb, null);
                            Arrays.fill(mylinkfbweb, null);
                            Arrays.fill(mylinkother, null);
                            Arrays.fill(mylinkgroups, null);


                            // For example, a three-line ads.txt fills mylinkweb[0] to [2] and
                            // leaves [3] to [9] null; a trailing newline adds no extra empty line.
                            Scanner scanner = new Scanner(linkads);
                            // Stops at array capacity, so lines beyond the tenth are dropped; an
                            // empty text leaves the array empty.
                            while (scanner.hasNextLine() && webIndex < mylinkweb.length) {
                                String lineFromFile = scanner.nextLine();
                                mylinkweb[webIndex] = lineFromFile;
                                webIndex++;
                            }


                            Scanner scanner1 = new Scanner(linkfbads);
                            while (scanner1.hasNextLine() && fbWebIndex < mylinkfbweb.length) {
                                String lineFromFile = scanner1.nextLine();
                                mylinkfbweb[fbWebIndex] = lineFromFile;
                                fbWebIndex++;
                            }


                            Scanner scanner2 = new Scanner(linkother);
                            while (scanner2.hasNextLine() && otherIndex < mylinkother.length) {
                                String lineFromFile = scanner2.nextLine();
                                mylinkother[otherIndex] = lineFromFile;
                                otherIndex++;
                            }


                            Scanner scanner3 = new Scanner(linkgroups);
                            // Same loop with a limit of 20, so groups.txt keeps up to its first 20
                            // lines.
                            while (scanner3.hasNextLine() && groupsIndex < mylinkgroups.length) {
                                String lineFromFile = scanner3.nextLine();
                                mylinkgroups[groupsIndex] = lineFromFile;
                                groupsIndex++;
                            }

                            // Closing is done after all four texts have been split.
                            scanner.close();
                            scanner1.close();
                            scanner2.close();
                            scanner3.close();
                            try {
                                bo1.close();
                                bo2.close();
                                bo3.close();
                                bo4.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (MalformedURLException e) {
                    // Failures are only printed; the screen still moves on when the timer fires.
                    e.printStackTrace();
                } catch (ProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Disconnecting also closes each connection's stream, after a failure too.
                    if (c1 != null) c1.disconnect();
                    if (c2 != null) c2.disconnect();
                    if (c3 != null) c3.disconnect();
                    if (c4 != null) c4.disconnect();
                }
            }
        }.start();
       // Built on the UI thread so the timer thread only has to start it.
       final Intent i =new Intent(this,JoinActiveGroup_Main.class);
       Thread mythread = new Thread() {
            public void run() {
                try {
                    // Fixed nine-second splash, independent of how long the download takes.
                    sleep(9000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the main screen opens and the splash closes even if the sleep
                    // is interrupted.
                    startActivity(i);
                    finish();
                }

            }

        };
        mythread.start();
    }
}
