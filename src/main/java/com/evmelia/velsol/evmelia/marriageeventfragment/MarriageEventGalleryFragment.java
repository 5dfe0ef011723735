/*
 * Shows the signed-in user's marriage gallery as an image grid and offers a button that opens a
 * separate picker screen for adding pictures. The user name saved in PreferencesObj keys a
 * Retrofit request, and the reply's list is wrapped in a new MarageGalleryAdapter and set on the
 * grid. Picasso then loads each cell's picture from that item's image value. loadGallery runs from
 * onCreateView and again from every onStart, so the first display sends two requests and returning
 * from the picker screen refreshes the grid.
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.forGallerySelects.TestingGallery;
import com.evmelia.velsol.evmelia.marriageeventresponses.MarriageGallery;
import com.evmelia.velsol.evmelia.marriageeventresponses.MrgGalleryResponse;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarriageEventGalleryFragment extends Fragment
{
    /**
     * Root view inflated in onCreateView, returned to the host and used only to look up the grid
     * and the select button.
     */
    View mrg;
    PreferencesObj preferencesObj;
    GridView GridviewMarriageGallery;
    Button btnSelectGalleryMarriage,btnUploadGalleryMarriage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mrg=inflater.inflate(R.layout.marriage_event_gallery_fragment,container,false);
        // Must exist before loadGallery runs, since it supplies the user name that keys the
        // gallery request.
        preferencesObj = new PreferencesObj(getActivity());

        GridviewMarriageGallery=mrg.findViewById(R.id.marriage_gallery_grid_data);
        btnSelectGalleryMarriage=mrg.findViewById(R.id.btnGallery_marriage_select);

        btnSelectGalleryMarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TestingGallery.class);
                // The event_name extra tells TestingGallery which event's gallery it is working
                // on; no result is awaited, and the grid is refreshed through onStart when this
                // fragment becomes visible again.
                intent.putExtra("event_name", TestingGallery.MARRIAGE_GALLERY);
                startActivity(intent);
            }
        });

        loadGallery();
        return mrg;
    }

    /**
     * Asynchronous: enqueue returns at once and the callback later swaps in a freshly built
     * adapter, so each call replaces the grid's contents rather than appending to them.
     */
    public void loadGallery(){
        final APIService service = Config.getClient().create(APIService.class);
        Call<MrgGalleryResponse> res=service.marriageGalleryRetrive(preferencesObj.getUserName());
        res.enqueue(new Callback<MrgGalleryResponse>() {
            @Override
            public void onResponse(Call<MrgGalleryResponse> call, Response<MrgGalleryResponse> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, which makes this line throw;
                    // the catch drops it and the grid keeps its previous adapter.
                    MarageGalleryAdapter adapter = new MarageGalleryAdapter(response.body().getMarriageGallery(), getContext());
                    GridviewMarriageGallery.setAdapter(adapter);
                }catch (Exception e){ }
            }

            // A network failure leaves whatever the grid already shows, with no message to the
            // user.
            @Override
            public void onFailure(Call<MrgGalleryResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        loadGallery();
    }

    /**
     * Counts cells inflated by every adapter this fragment has created; it is incremented only
     * when no view is recycled and is never reset.
     */
    int image_count=0;
    /**
     * Adapter over the gallery list from the server. An empty gallery (response 100) comes
     * without a list, which counts as no pictures; getItem needs the list to be non-null.
     */
    class MarageGalleryAdapter extends BaseAdapter{
        List<MarriageGallery> MarriageGallery;
        Context context;

        public MarageGalleryAdapter(List<MarriageGallery> marriageGallery, Context context) {
            this.MarriageGallery = marriageGallery;
            this.context = context;
        }

        @Override
        public int getCount() {
            return MarriageGallery == null ? 0 : MarriageGallery.size();
        }

        @Override
        public Object getItem(int i) {
            return MarriageGallery.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every position reports id 0, which is acceptable only because BaseAdapter reports no
            // stable ids by default.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            View cell;
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The grid passes a recycled cell in view when one is available, so inflation happens
            // only until enough cells exist to fill the screen.
            if (view==null)
            {
                cell=inflater.inflate(R.layout.gallery_grid_data,null);
                image_count++;
            }else {
                cell=view;
            }
            ImageView img=cell.findViewById(R.id.label_adapter_image);
            // The same ImageView is handed to Picasso each time a cell is reused, so the load for
            // this position replaces any request still pending for the cell's earlier position.
            Picasso.with(context)
                    .load(MarriageGallery.get(position).getImage()).into(img);
            return cell;
        }
    }
}
