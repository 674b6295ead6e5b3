# Writes R.java for one AAR package: the AAR's own symbols (its R.txt, second file) with the app's final ids
# (the app R.txt, first file).
NR == FNR { key = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[key] = v; next }
{ key = $1 " " $2 " " $3
  if (!(key in id)) next
  if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
  line[$2] = line[$2] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " id[key] ";\n" }
END { print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], line[types[i]]
  print "}" }
