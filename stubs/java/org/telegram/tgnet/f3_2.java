// Plain stand-in of the host messenger client: the media of a message.
package org.telegram.tgnet;

public class f3_2 {
    public byte[] bytes;
    public String captionLegacy, title, address, provider, venue_id, phone_number, first_name, last_name;
    public Object photo, audio_unused, geo, document, video_unused, webpage;
    public long user_id;
}
