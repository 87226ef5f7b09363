package ua.lormelor.lormelor.activities

/** Plays a film, episode, trailer or catch-up programme; extras `video_id`, `episode_id`, `trailer`, `type`, `is_offline`. */
class VideoPlayerActivity : VideoPlayerBaseActivity()
