#!/bin/bash
# Gathers the sources the build compiles (src/main/java and every stand-in folder
# under stubs/), puts the classes of the unpacked AARs beside the project's own and builds R and the
# resource table with Debian's aapt.
set -eu
cd "$(dirname "$0")/.."
t=target
rm -rf $t/src && mkdir -p $t/src $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
cp -r src/main/java/. $t/src/
for d in stubs/*/; do [ -d "$d" ] && cp -r "$d". $t/src/; done
res=() pkgs=()
for file in $(find $t/aar -name '*.aar' | sort); do
  aar=${file%.aar}
  [ -d $aar ] || unzip -qo $file -d $aar
  [ -f $aar/classes.jar ] && unzip -qo $aar/classes.jar -d $t/classes -x 'META-INF/*' 2>/dev/null
  # Kotlin finds a library's top-level functions through its module file
  [ -f $aar/classes.jar ] && unzip -qo $aar/classes.jar 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d $aar/res ]; then
    # Debian's aapt predates the <id name=…/> shorthand and the attributes of API 30 and later
    find $aar/res -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
    # nor a forward reference to an id in a layout
    find $aar/res -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # nor macros (expanded in place) nor a format on an android: attribute
    find $aar/res -name '*.xml' -path '*/values*' -exec sed -i 's#<attr format="[^"]*" name="android:#<attr name="android:#' {} +
    grep -rlq '<macro ' $aar/res && python3 - $aar/res <<'PY'
import pathlib, re, sys
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    text = f.read_text()
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
for f in files:
    text = f.read_text()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], new)
    if new != text:
        f.write_text(new)
PY
    rm -rf $aar/res/*-v3[0-9]*
    res+=(-S $aar/res)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
# The libraries read android:lStar (dropped above) at the index of their own lStar
find $t/generated-sources/r -name R.java -exec sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
python3 build/buildconfig.py src/main/res/values/strings.xml $t/generated-sources/r/com/pririnex/smartq/BuildConfig.java
python3 build/stringids.py $t/generated-sources/r/com/pririnex/compass/time/eat/R.java $t/generated-sources/r/com/pririnex/smartq/StringResourceIds.java
cp src/main/AndroidManifest.xml $t/AndroidManifest.xml
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $t/AndroidManifest.xml $t/resources.ap_ com.pririnex.compass.time.eat > $t/test-classes/com/android/tools/test_config.properties
