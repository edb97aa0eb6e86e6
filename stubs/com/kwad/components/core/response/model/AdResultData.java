// Stand-in for the Kuaishou ad SDK's ad response: the list of ad templates it carries.
package com.kwad.components.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdResultData {
    public List<Object> adTemplateList = new ArrayList<>();
}
