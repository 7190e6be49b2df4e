/*
 * Binds row i to songs.get(i) and to the fraction stored under that song's id. updateProgress
 * stores a fraction and asks RecyclerView to rebind only that song's row, where onBindViewHolder
 * scales it to the row's bar. The list is the caller's own (in SamihAlqasim, the player's
 * playlist), so changing it needs a notify call.
 */
package nl.ixrerio.arabic.aldiwan;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import chi3r.aldiwan.audio.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a playlist, one row a song: its title and the fraction of it played so far. A row tap is
 * handed to the OnItemClickListener with the row's position.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.SongViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<Song> songs;
    // Fraction played, from 0 to 1, by song id.
    private final Map<Long, Float> progressBySong = new HashMap<>();
    private OnItemClickListener onItemClickListener;

    public PlaylistAdapter(List<Song> songs) {
        this.songs = songs;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * indexOf matches with equals, which Song leaves as identity, so the same Song object must be
     * passed; the fraction is kept and shown whenever the row is bound again.
     */
    public void updateProgress(Song song, float progress) {
        progressBySong.put(song.getId(), progress);
        notifyItemChanged(songs.indexOf(song));
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_item, parent, false);
        final SongViewHolder holder = new SongViewHolder(row);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than kept from binding, so a row that has moved
                // reports its current position; NO_POSITION, given while updates are pending, is
                // dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        Song song = songs.get(position);
        Float progress = progressBySong.get(song.getId());
        holder.title.setText(song.getTitle());
        // A song with no entry shows 0; otherwise, for example, 0.2 on a bar whose max is 100
        // rounds to 20.
        holder.progress.setProgress(progress == null ? 0 : Math.round(progress * holder.progress.getMax()));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progress;

        SongViewHolder(View row) {
            super(row);
            title = row.findViewById(R.id.songTitle);
            progress = row.findViewById(R.id.songProgress);
        }
    }
}
