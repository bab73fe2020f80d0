/*
 * Plays one fixed remote video as soon as the screen is created. Pause, resume and destroy are
 * passed on to the player, so playback follows the activity's lifecycle.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yq0101.android.databinding.ActivityVideoTestBinding
import com.yq0101.android.ui.widget.MinimalGSYVideoPlayer

class VideoTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoTestBinding
    private lateinit var videoPlayer: MinimalGSYVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        videoPlayer = binding.videoPlayer

        // 测试视频 URL
        val url =
            "https://sf1-cdn-tos.huoshanstatic.com/obj/media-fe/xgplayer_doc_video/mp4/xgplayer-demo-360p.mp4"

        videoPlayer.setUp(url, true, "测试")

        videoPlayer.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing on destroy frees the player's resources when the screen goes away.
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }
}
