/*
 * Shows a splash layout for about three seconds, then opens MainActivity. A background thread does
 * the wait so the UI thread stays free. onPause finishes the activity, so it does not stay on the
 * back stack.
 */
package garnora.biologymcqs.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garnora.biologymcqs.MainActivity;
import garnora.biologymcqs.R;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Thread timeer=new Thread(){

            @Override
            public void run() {
                try {
                    // 3000 ms is the splash length; if the sleep is interrupted, the finally block
                    // still starts MainActivity at once.
                    sleep(3000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
                finally {
                    Intent i =new Intent(Splash.this,MainActivity.class
                    );
                    // Not once the user has left the splash (onPause finishes it).
                    if (!isFinishing()) startActivity(i);

                }

            }
        };timeer.start();



    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
