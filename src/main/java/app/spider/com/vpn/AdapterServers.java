/*
 * Shows VPN servers in a RecyclerView, each row with the country as its name and a flag image
 * loaded by Glide. The list is empty until setServers replaces it and refreshes every row. The row
 * layout depends on the device type, and a tap on a row hands the server at that position to the
 * ServerSelectListener given to the constructor.
 */
package app.spider.com.vpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.spider.com.ZalApp;
import app.spider.com.data.model.VPNServer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.thespidertv.app.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterServers extends RecyclerView.Adapter<AdapterServers.ServerViewHolder> {
    private Context context;
    private ServerSelectListener listener;
    /**
     * Starts empty so getItemCount is 0 before the first setServers, but a null list passed later
     * would make getItemCount throw.
     */
    private List<VPNServer> servers=new ArrayList<>();

    public AdapterServers(Context context,ServerSelectListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        VPNServer server=servers.get(position);
        holder.serverNameTV.setText(server.getCountry());

        // Flags are scaled to fit and show default_icon until loaded. Both the source data and the
        // resized image are cached on disk, and the load is requested with high priority.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row does not end up with a previous server's flag.
        Glide.with(this.context).load(server.getFlagUrl()).apply(requestOptions).into(holder.flagImg);
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int deviceType = ZalApp.getDeviceType(context);
        // device types 0, 1 and 2 use the list layout, all others the TV layout
        if (deviceType == 0 || deviceType == 1 || deviceType == 2)   {
            return new ServerViewHolder(LayoutInflater.from(context).inflate(R.layout.vpn_server_item_list,parent,false));
        }
        // Both layouts must contain the four ids bound in ServerViewHolder, or ButterKnife.bind
        // throws.
        return new ServerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_movie_tv,parent,false));
    }

    /**
     * An inner class and not a static one, so a click reads the adapter's current servers list and
     * listener.
     */
    class ServerViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemServer)
        LinearLayout itemServer;
        @BindView(R.id.serverNameTV)
        TextView serverNameTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        @BindView(R.id.flagImg)
        ImageView flagImg;

        ServerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.itemServer)
        void serverClicked(){
            int position = getAdapterPosition();
            // The position is NO_POSITION when the row was removed or the data changed before
            // layout ran, and the click is then ignored instead of indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onServerSelected(servers.get(position));
        }


    }

    /**
     * The caller's own list is kept, not a copy, and notifyDataSetChanged rebinds all rows, so
     * later edits to that list appear only after another notify.
     */
    public void setServers(List<VPNServer> servers){
        this.servers=servers;
        notifyDataSetChanged();
    }

    public interface ServerSelectListener{
        void onServerSelected(VPNServer server);
    }
}
