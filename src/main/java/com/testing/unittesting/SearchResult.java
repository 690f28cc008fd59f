/*
 * Holds one search hit, the image URL that a tile loads.
 */
package com.testing.unittesting;

class SearchResult {

    String url;

    SearchResult(String url) {
        this.url = url;
    }
}
