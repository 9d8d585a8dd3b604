/*
 * Applies a chosen track row, but only when player.F(29) returns true. It rebuilds the player's
 * parameters with a g0_2 made from mediaItem and a one-element list of trackInfo.b, passes
 * trackInfo.a.b.c to h, and hands the result to P. It then updates the holder with trackInfo.c and
 * closes the popup. When F(29) is false, the click does nothing and the popup stays open.
 */
package app.listener;

import android.view.View;

import com.google.common.collect.ImmutableList;

import m1.b0;
import m1.f0_2;
import m1.g0_2;

public final class TrackOverrideClickListener implements View.OnClickListener {

    public final androidx.media3.ui.b_2.k_2 holder;
    public final b0 player;
    public final f0_2 mediaItem;
    public final androidx.media3.ui.b_2.j_2 trackInfo;

    public TrackOverrideClickListener(androidx.media3.ui.b_2.k_2 holder, b0 player, f0_2 mediaItem, androidx.media3.ui.b_2.j_2 trackInfo) {
        this.holder = holder;
        this.player = player;
        this.mediaItem = mediaItem;
        this.trackInfo = trackInfo;
    }

    @Override
    public final void onClick(View view) {
        if (player.F(29)) {
            player.P(
                    player.N().a()
                            .e(new g0_2(mediaItem, ImmutableList.of(trackInfo.b)))
                            .h(trackInfo.a.b.c)
                            .a()
            );
            holder.w(trackInfo.c);
            holder.this$0.u.dismiss();
        }
    }
}
