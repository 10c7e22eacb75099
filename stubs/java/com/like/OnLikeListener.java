// Stand-in for the LikeButton library's OnLikeListener (the library isn't served).
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
