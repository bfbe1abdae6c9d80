/*
 * Groups episodes into a season that has a title, a numeric id and a selection flag. toJson turns
 * it into an org.json object.
 */
package episodemodel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeasonEntity {
    public String seasonTitle;
    public int seasonId;
    public List<Episode> episodes;

    public boolean selected = false;

    /**
     * Builds {"seasons": title, "episodes": [{"currentIndex": n}, ...]}. seasonId, selected and
     * every other episode field are left out.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // 假设以下字段为非空，根据实际需求进行非空检查
            json.put("seasons", seasonTitle);
            JSONArray episodesArray = new JSONArray();
            // 转换 Episodes 列表
            for (Episode episode : episodes) {
                JSONObject episodeJson = new JSONObject();
                episodeJson.put("currentIndex", episode.currentIndex);
                episodesArray.put(episodeJson);
            }

            json.put("episodes", episodesArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    @Override
    public String toString() {
        return "SeasonEntity{" +
                "seasons='" + seasonTitle + '\'' +
                ", isSelected=" + selected +
                ", episodes=" + episodes +
                '}';
    }
}
